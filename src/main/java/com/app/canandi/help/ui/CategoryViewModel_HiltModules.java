/*
 * Registers CategoryViewModel with Dagger in two parts. BindsModule adds the view model to a map
 * of ViewModel keyed by a string, and KeyModule adds that same string to a set.
 */
package com.app.canandi.help.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.help.ui.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the @StringKey on binds, so that the set entry and the
      // map key name the same view model.
      return "com.app.canandi.help.ui.CategoryViewModel";
    }
  }
}
