/*
 * Wraps KeyModule's RegisterDogViewModel name in a Dagger Factory of String. create returns one
 * shared instance from InstanceHolder, created on first use of that nested class, and provide
 * rejects a null string through Preconditions.
 */
package com.app.canandi.dog.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, which lets create hand out the same object every time.
 */
public final class RegisterDogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterDogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterDogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegisterDogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterDogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
