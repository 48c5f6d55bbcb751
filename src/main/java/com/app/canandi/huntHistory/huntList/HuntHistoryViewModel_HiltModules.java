/*
 * Registers HuntHistoryViewModel with Dagger. BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule adds the identical name to a string set, so each map
 * entry has a matching key.
 */
package com.app.canandi.huntHistory.huntList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HuntHistoryViewModel_HiltModules {
  private HuntHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.huntHistory.huntList.HuntHistoryViewModel")
    public abstract ViewModel binds(HuntHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey string in BindsModule.
      return "com.app.canandi.huntHistory.huntList.HuntHistoryViewModel";
    }
  }
}
