/*
 * Supplies the TerminalActivityViewModel key string to Dagger through one shared factory. create
 * returns that factory, get forwards to provide, and provide returns KeyModule.provide()'s value
 * after a non-null check.
 */
package com.app.canandi.hunt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TerminalActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(TerminalActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only once, on first use, so every create call returns the same
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TerminalActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerminalActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
