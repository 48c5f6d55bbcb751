/*
 * Registers TerminalActivityViewModel with Dagger. BindsModule places the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that identical
 * name to a string set.
 */
package com.app.canandi.hunt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TerminalActivityViewModel_HiltModules {
  private TerminalActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.hunt.TerminalActivityViewModel")
    public abstract ViewModel binds(TerminalActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey string in BindsModule character for character.
      return "com.app.canandi.hunt.TerminalActivityViewModel";
    }
  }
}
