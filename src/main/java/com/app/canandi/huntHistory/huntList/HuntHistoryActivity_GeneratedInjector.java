/*
 * Declares the one method through which Dagger fills a HuntHistoryActivity's injected members.
 */
package com.app.canandi.huntHistory.huntList;

public interface HuntHistoryActivity_GeneratedInjector {
  void injectHuntHistoryActivity(HuntHistoryActivity huntHistoryActivity);
}
