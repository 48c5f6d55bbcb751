/*
 * Supplies the HuntHistoryViewModel key string to Dagger. create returns one shared instance that
 * a holder class initializes lazily, and get and provide both return KeyModule.provide()'s string
 * after Dagger's non-null check.
 */
package com.app.canandi.huntHistory.huntList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HuntHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HuntHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws rather than return null when KeyModule.provide() yields null.
    return Preconditions.checkNotNullFromProvides(HuntHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HuntHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HuntHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
