package com.app.canandi.group;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GroupViewModel for Dagger. get() pulls an AppRepository and a ResourcesProvider from its
 * providers on each call and passes them to newInstance, which calls the constructor directly.
 * create wraps given providers in a new factory.
 */
public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GroupViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GroupViewModel get() {
    // Providers are queried only when a view model is requested, with the repository resolved
    // first because arguments evaluate left to right.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static GroupViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GroupViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static GroupViewModel newInstance(AppRepository repository, ResourcesProvider resources) {
    return new GroupViewModel(repository, resources);
  }
}
