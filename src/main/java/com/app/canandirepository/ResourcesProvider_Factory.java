/*
 * Supplies ResourcesProvider objects for Dagger. Each get call builds a new one around the Context
 * taken from the single provider.
 */
package com.app.canandirepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Factory(contextProvider);
  }

  /**
   * This static entry skips the provider, so callers can build a ResourcesProvider from a Context
   * they already hold.
   */
  public static ResourcesProvider newInstance(Context context) {
    return new ResourcesProvider(context);
  }
}
