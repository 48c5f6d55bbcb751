/*
 * Builds RegisterDogViewModel for Dagger from two providers. get() pulls an AppRepository and a
 * ColorPaletteUtil on each call and passes both to newInstance, which invokes the constructor.
 * create builds a new factory around the given providers, and each get() yields a new view model.
 */
package com.app.canandi.dog.create;

import com.app.canandi.utils.palette.ColorPaletteUtil;
import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDogViewModel_Factory implements Factory<RegisterDogViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ColorPaletteUtil> colorPaletteUtilProvider;

  public RegisterDogViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.colorPaletteUtilProvider = colorPaletteUtilProvider;
  }

  @Override
  public RegisterDogViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // palette provider; a failure in the first stops the second from being called.
    return newInstance(repositoryProvider.get(), colorPaletteUtilProvider.get());
  }

  public static RegisterDogViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ColorPaletteUtil> colorPaletteUtilProvider) {
    return new RegisterDogViewModel_Factory(repositoryProvider, colorPaletteUtilProvider);
  }

  public static RegisterDogViewModel newInstance(AppRepository repository,
      ColorPaletteUtil colorPaletteUtil) {
    return new RegisterDogViewModel(repository, colorPaletteUtil);
  }
}
