/*
 * Registers DownloadHistoryViewModel with Dagger. BindsModule puts it into a ViewModel map under
 * its fully qualified class name, and KeyModule adds that same name to a string set, so the map
 * key and the set entry line up.
 */
package com.app.canandi.huntHistory.downloadHistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadHistoryViewModel_HiltModules {
  private DownloadHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.huntHistory.downloadHistory.DownloadHistoryViewModel")
    public abstract ViewModel binds(DownloadHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey string on binds.
      return "com.app.canandi.huntHistory.downloadHistory.DownloadHistoryViewModel";
    }
  }
}
