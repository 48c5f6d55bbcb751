/*
 * Offers KeyModule's GroupPoiViewModel name as a Dagger Factory of String. create returns one
 * shared instance from InstanceHolder, made on first use of that nested class. provide runs the
 * string through a null check.
 */
package com.app.canandi.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupPoiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupPoiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupPoiViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupPoiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupPoiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
