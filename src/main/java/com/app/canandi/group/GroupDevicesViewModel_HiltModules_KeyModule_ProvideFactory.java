/*
 * Presents KeyModule's GroupDevicesViewModel name as a Dagger Factory of String. create returns
 * the single instance kept in InstanceHolder, built when that nested class is first touched.
 * provide checks the string for null before returning it.
 */
package com.app.canandi.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDevicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupDevicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupDevicesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupDevicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDevicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
