/*
 * Builds DogsViewModel for Dagger from three providers: AppRepository, ColorPaletteUtil and
 * ResourcesProvider. create only stores them; each get call asks every provider for a value and
 * hands the three to newInstance, which forwards them to the constructor in the same order.
 */
package com.app.canandi.main.dogs;

import com.app.canandi.utils.palette.ColorPaletteUtil;
import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DogsViewModel_Factory implements Factory<DogsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ColorPaletteUtil> colorPaletteUtilProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public DogsViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.colorPaletteUtilProvider = colorPaletteUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DogsViewModel get() {
    // Provider calls run in argument order (repository, palette utility, resources), and any
    // exception a provider throws propagates out of get before a view model exists.
    return newInstance(repositoryProvider.get(), colorPaletteUtilProvider.get(), resourcesProvider.get());
  }

  public static DogsViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new DogsViewModel_Factory(repositoryProvider, colorPaletteUtilProvider, resourcesProvider);
  }

  public static DogsViewModel newInstance(AppRepository repository,
      ColorPaletteUtil colorPaletteUtil, ResourcesProvider resourcesProvider) {
    // Static so callers that already hold the three dependencies can build the view model without
    // a factory instance; argument order must match the constructor exactly.
    return new DogsViewModel(repository, colorPaletteUtil, resourcesProvider);
  }
}
