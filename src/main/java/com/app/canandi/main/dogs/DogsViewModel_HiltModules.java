/*
 * Registers DogsViewModel in two Dagger multibindings under its fully qualified name. BindsModule
 * adds it to a map of ViewModel keyed by that string, and KeyModule adds the identical string to a
 * set of keys.
 */
package com.app.canandi.main.dogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DogsViewModel_HiltModules {
  private DogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.main.dogs.DogsViewModel")
    public abstract ViewModel binds(DogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.canandi.main.dogs.DogsViewModel";
    }
  }
}
