/*
 * Builds ColorPaletteUtil instances for Dagger. Each get call pulls a Context and an AppRepository
 * from their providers and passes them to the constructor through newInstance.
 */
package com.app.canandi.utils.palette;

import android.content.Context;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorPaletteUtil_Factory implements Factory<ColorPaletteUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRepository> repositoryProvider;

  public ColorPaletteUtil_Factory(Provider<Context> contextProvider,
      Provider<AppRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ColorPaletteUtil get() {
    // Each call asks both providers afresh, so whether the dependencies are shared or newly made
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ColorPaletteUtil_Factory create(Provider<Context> contextProvider,
      Provider<AppRepository> repositoryProvider) {
    return new ColorPaletteUtil_Factory(contextProvider, repositoryProvider);
  }

  public static ColorPaletteUtil newInstance(Context context, AppRepository repository) {
    return new ColorPaletteUtil(context, repository);
  }
}
