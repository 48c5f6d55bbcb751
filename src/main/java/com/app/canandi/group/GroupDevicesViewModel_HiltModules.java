/*
 * Registers GroupDevicesViewModel in Dagger multibindings under its fully qualified class name.
 * BindsModule places the instance in a String-keyed ViewModel map, and KeyModule adds the same
 * name to a String set.
 */
package com.app.canandi.group;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupDevicesViewModel_HiltModules {
  private GroupDevicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.group.GroupDevicesViewModel")
    public abstract ViewModel binds(GroupDevicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the @StringKey in BindsModule; changing one without the other breaks the pairing
      // between set and map.
      return "com.app.canandi.group.GroupDevicesViewModel";
    }
  }
}
