/*
 * Supplies a HuntLayerManager: get() asks the stored provider for a Context at call time and hands
 * it to HuntModule.INSTANCE.provideHuntLayerManager. The static provideHuntLayerManager serves
 * callers that already hold a Context.
 */
package com.app.canandi.di;

import android.content.Context;

import com.app.canandi.hunt.map.layer.HuntLayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HuntModule_ProvideHuntLayerManagerFactory implements Factory<HuntLayerManager> {
  private final Provider<Context> contextProvider;

  public HuntModule_ProvideHuntLayerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HuntLayerManager get() {
    return provideHuntLayerManager(contextProvider.get());
  }

  public static HuntModule_ProvideHuntLayerManagerFactory create(
      Provider<Context> contextProvider) {
    return new HuntModule_ProvideHuntLayerManagerFactory(contextProvider);
  }

  public static HuntLayerManager provideHuntLayerManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never yields null.
    return Preconditions.checkNotNullFromProvides(HuntModule.INSTANCE.provideHuntLayerManager(context));
  }
}
