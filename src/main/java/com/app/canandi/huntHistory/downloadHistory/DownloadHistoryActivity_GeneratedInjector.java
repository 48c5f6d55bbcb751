/*
 * Declares the one method through which Dagger fills a DownloadHistoryActivity's injected members.
 */
package com.app.canandi.huntHistory.downloadHistory;

public interface DownloadHistoryActivity_GeneratedInjector {
  void injectDownloadHistoryActivity(DownloadHistoryActivity downloadHistoryActivity);
}
