/*
 * Builds MainViewModel for Dagger from an AppRepository provider and a ResourcesProvider provider.
 * create only stores the two providers; each get call then asks both for a value and passes them,
 * in that order, to newInstance, which calls the constructor.
 */
package com.app.canandi.main;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public MainViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so every call returns a new MainViewModel; whether the two
    // dependencies are shared depends on the providers passed to create.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new MainViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static MainViewModel newInstance(AppRepository repository,
      ResourcesProvider resourcesProvider) {
    return new MainViewModel(repository, resourcesProvider);
  }
}
