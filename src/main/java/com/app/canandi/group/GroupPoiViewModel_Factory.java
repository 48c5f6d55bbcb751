/*
 * Builds GroupPoiViewModel for Dagger. get() fetches an AppRepository and a ResourcesProvider from
 * the stored providers on every call and passes them to newInstance, which calls the constructor.
 * create builds a factory around given providers.
 */
package com.app.canandi.group;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupPoiViewModel_Factory implements Factory<GroupPoiViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GroupPoiViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GroupPoiViewModel get() {
    // Nothing is fetched until get() runs, and the repository is fetched before resources because
    // arguments evaluate left to right.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static GroupPoiViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GroupPoiViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static GroupPoiViewModel newInstance(AppRepository repository,
      ResourcesProvider resources) {
    return new GroupPoiViewModel(repository, resources);
  }
}
