/*
 * Registers SettingsViewModel with Dagger multibindings in two parts. BindsModule puts the view
 * model into a map of ViewModel values keyed by its class-name string, and KeyModule adds that
 * same string to a set of strings.
 */
package com.app.canandi.main.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same literal that KeyModule.provide returns, so changing one without the
     * other leaves the map and the set holding different keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.app.canandi.main.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.canandi.main.settings.SettingsViewModel";
    }
  }
}
