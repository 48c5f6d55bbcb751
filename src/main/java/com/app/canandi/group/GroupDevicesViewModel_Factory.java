/*
 * Builds GroupDevicesViewModel for Dagger. get() asks the two stored providers for an
 * AppRepository and a ResourcesProvider on each call and passes them to newInstance, which calls
 * the constructor. create wraps the providers in a new factory.
 */
package com.app.canandi.group;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDevicesViewModel_Factory implements Factory<GroupDevicesViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GroupDevicesViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GroupDevicesViewModel get() {
    // The providers are resolved here, not in the constructor, so nothing is fetched until a view
    // model is requested. Arguments evaluate left to right: repository first, then resources.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static GroupDevicesViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GroupDevicesViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static GroupDevicesViewModel newInstance(AppRepository repository,
      ResourcesProvider resources) {
    return new GroupDevicesViewModel(repository, resources);
  }
}
