/*
 * Wraps TurnOffActivityViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * create always returns the one instance held in InstanceHolder, and get delegates to the static
 * provide, which null-checks the key.
 */
package com.app.canandi.turnOff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TurnOffActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TurnOffActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so no null key string enters the set.
    return Preconditions.checkNotNullFromProvides(TurnOffActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until its first use, relying on JVM
   * class-initialisation for one-time creation.
   */
  private static final class InstanceHolder {
    private static final TurnOffActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TurnOffActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
