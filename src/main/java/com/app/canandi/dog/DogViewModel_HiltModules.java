/*
 * Registers DogViewModel in Dagger multibindings under its fully qualified class name. BindsModule
 * adds the instance to a String-keyed ViewModel map, and KeyModule adds the same name to a String
 * set.
 */
package com.app.canandi.dog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DogViewModel_HiltModules {
  private DogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.dog.DogViewModel")
    public abstract ViewModel binds(DogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule, so the set entry and the map key agree.
      return "com.app.canandi.dog.DogViewModel";
    }
  }
}
