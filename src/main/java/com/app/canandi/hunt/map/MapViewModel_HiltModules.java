/*
 * Registers MapViewModel with Dagger. BindsModule maps the name
 * "com.app.canandi.hunt.map.MapViewModel" to the view model in a ViewModel map, and KeyModule adds
 * that same name to a string set.
 */
package com.app.canandi.hunt.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.hunt.map.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay equal to the @StringKey value on binds above.
      return "com.app.canandi.hunt.map.MapViewModel";
    }
  }
}
