/*
 * Supplies the DownloadHistoryViewModel key string to Dagger. A holder class creates the single
 * factory instance on first access to create, and both get and provide return
 * KeyModule.provide()'s string after a non-null check.
 */
package com.app.canandi.huntHistory.downloadHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provided string is null.
    return Preconditions.checkNotNullFromProvides(DownloadHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DownloadHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
