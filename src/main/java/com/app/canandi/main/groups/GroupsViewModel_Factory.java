/*
 * Builds GroupsViewModel for Dagger from an AppRepository provider and a ResourcesProvider
 * provider. create only stores the providers; each get call pulls one value from each and passes
 * them to newInstance, which calls the constructor with the same two arguments in order.
 */
package com.app.canandi.main.groups;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsViewModel_Factory implements Factory<GroupsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GroupsViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GroupsViewModel get() {
    // Each call produces a separate GroupsViewModel; sharing of the repository or resources
    // depends on how the supplied providers are scoped.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static GroupsViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GroupsViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  public static GroupsViewModel newInstance(AppRepository repository,
      ResourcesProvider resourcesProvider) {
    return new GroupsViewModel(repository, resourcesProvider);
  }
}
