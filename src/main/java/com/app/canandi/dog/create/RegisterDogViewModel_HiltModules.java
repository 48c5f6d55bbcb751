/*
 * Registers RegisterDogViewModel in Dagger multibindings under its fully qualified class name.
 * BindsModule binds the instance into a String-keyed ViewModel map, and KeyModule contributes the
 * same name to a String set.
 */
package com.app.canandi.dog.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterDogViewModel_HiltModules {
  private RegisterDogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.dog.create.RegisterDogViewModel")
    public abstract ViewModel binds(RegisterDogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey in BindsModule so the set entry and the map key refer to
      // the same view model.
      return "com.app.canandi.dog.create.RegisterDogViewModel";
    }
  }
}
