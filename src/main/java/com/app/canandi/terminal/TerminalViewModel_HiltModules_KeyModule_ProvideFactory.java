/*
 * Exposes the TerminalViewModel key string as a Dagger Factory of String. create returns a shared
 * instance from InstanceHolder, and get and provide both return KeyModule.provide's string after a
 * null check.
 */
package com.app.canandi.terminal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TerminalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the @Provides result is null rather than passing null
    // into the set.
    return Preconditions.checkNotNullFromProvides(TerminalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TerminalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerminalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
