/*
 * Binds TerminalViewModel into Dagger multibindings under its class-name string. BindsModule adds
 * the view model, typed as ViewModel, to a string-keyed map, and KeyModule adds the identical
 * string to a set.
 */
package com.app.canandi.terminal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TerminalViewModel_HiltModules {
  private TerminalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the set entry from KeyModule.provide must stay the same literal, or the
     * two collections stop naming the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.canandi.terminal.TerminalViewModel")
    public abstract ViewModel binds(TerminalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.canandi.terminal.TerminalViewModel";
    }
  }
}
