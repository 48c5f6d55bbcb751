/*
 * Declares the one method through which Dagger fills a HistoryActivity's injected members.
 */
package com.app.canandi.huntHistory.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
