/*
 * Wraps the key string from GroupsViewModel_HiltModules.KeyModule.provide as a Dagger Factory.
 * create returns one shared instance held by InstanceHolder, and get and provide both return the
 * key after checkNotNullFromProvides rejects a null.
 */
package com.app.canandi.main.groups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create first reads INSTANCE, so the single instance is built lazily and under
   * the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final GroupsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
