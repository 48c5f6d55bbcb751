/*
 * Builds HuntViewModel for Dagger from three providers: AppRepository, ColorPaletteUtil and
 * ResourcesProvider. create only stores them; each get call asks every provider for a value and
 * hands the three to newInstance, which forwards them to the constructor in the same order.
 */
package com.app.canandi.main.hunt.ui;

import com.app.canandi.utils.palette.ColorPaletteUtil;
import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuntViewModel_Factory implements Factory<HuntViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ColorPaletteUtil> colorPaletteUtilProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public HuntViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.colorPaletteUtilProvider = colorPaletteUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HuntViewModel get() {
    // Provider calls run in argument order (repository, palette utility, resources), and an
    // exception from any provider propagates out of get before a view model is built.
    return newInstance(repositoryProvider.get(), colorPaletteUtilProvider.get(), resourcesProvider.get());
  }

  public static HuntViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new HuntViewModel_Factory(repositoryProvider, colorPaletteUtilProvider, resourcesProvider);
  }

  public static HuntViewModel newInstance(AppRepository repository,
      ColorPaletteUtil colorPaletteUtil, ResourcesProvider resourcesProvider) {
    // Static so callers holding the three dependencies can build the view model without a factory
    // instance; argument order must match the constructor.
    return new HuntViewModel(repository, colorPaletteUtil, resourcesProvider);
  }
}
