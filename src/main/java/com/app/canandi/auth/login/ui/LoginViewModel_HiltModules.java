/*
 * Registers LoginViewModel with Hilt in the activity-retained component. BindsModule puts it into
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to
 * a set of strings. Both strings must equal the class's real qualified name and each other.
 */
package com.app.canandi.auth.login.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.canandi.auth.login.ui.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.canandi.auth.login.ui.LoginViewModel";
    }
  }
}
