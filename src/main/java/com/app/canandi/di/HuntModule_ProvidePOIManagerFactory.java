/*
 * Supplies a PoiManager: get() fetches a Context from the provider on every call and passes it to
 * HuntModule.INSTANCE.providePOIManager. Callers holding a Context can call the static
 * providePOIManager directly.
 */
package com.app.canandi.di;

import android.content.Context;

import com.app.canandi.hunt.map.layer.PoiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HuntModule_ProvidePOIManagerFactory implements Factory<PoiManager> {
  private final Provider<Context> contextProvider;

  public HuntModule_ProvidePOIManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PoiManager get() {
    return providePOIManager(contextProvider.get());
  }

  public static HuntModule_ProvidePOIManagerFactory create(
      Provider<Context> contextProvider) {
    return new HuntModule_ProvidePOIManagerFactory(contextProvider);
  }

  public static PoiManager providePOIManager(Context context) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(HuntModule.INSTANCE.providePOIManager(context));
  }
}
