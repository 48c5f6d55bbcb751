/*
 * Exposes KeyModule's DogViewModel name as a Dagger Factory of String. create always returns one
 * shared instance held in InstanceHolder, built when that nested class is first used. provide
 * passes the string through a null check.
 */
package com.app.canandi.dog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
