/*
 * Registers HistoryViewModel with Dagger. BindsModule adds it to a map of ViewModel keyed by
 * "com.app.canandi.huntHistory.history.HistoryViewModel", and KeyModule contributes that same
 * string to a set of keys.
 */
package com.app.canandi.huntHistory.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.huntHistory.history.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey value above exactly.
      return "com.app.canandi.huntHistory.history.HistoryViewModel";
    }
  }
}
