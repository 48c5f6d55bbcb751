/*
 * Creates UnitsViewModel objects for Dagger. The factory holds an AppRepository provider and a
 * ResourcesProvider provider. get resolves both and passes them to newInstance, and create is a
 * static shortcut for the constructor.
 */
package com.app.canandi.main.units;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitsViewModel_Factory implements Factory<UnitsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public UnitsViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UnitsViewModel get() {
    // Both providers are resolved again on each call, so whether the repository and resources
    // object are shared depends on how their bindings are scoped.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static UnitsViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new UnitsViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments are passed to the UnitsViewModel constructor
   * unchanged.
   */
  public static UnitsViewModel newInstance(AppRepository repository,
      ResourcesProvider resourcesProvider) {
    return new UnitsViewModel(repository, resourcesProvider);
  }
}
