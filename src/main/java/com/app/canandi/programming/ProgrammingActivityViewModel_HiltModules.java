/*
 * Registers ProgrammingActivityViewModel in two Dagger multibindings that share one key.
 * BindsModule maps the class-name string to the view model as a ViewModel, and KeyModule
 * contributes that same string to a set of strings.
 */
package com.app.canandi.programming;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgrammingActivityViewModel_HiltModules {
  private ProgrammingActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.programming.ProgrammingActivityViewModel")
    public abstract ViewModel binds(ProgrammingActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.canandi.programming.ProgrammingActivityViewModel";
    }
  }
}
