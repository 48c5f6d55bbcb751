/*
 * Creates TerminalActivityViewModel objects for Dagger from an AppRepository provider and a
 * ResourcesProvider provider. create stores the two providers in a new factory. On each get the
 * factory draws a fresh value from both providers and hands them to newInstance, so every call
 * builds a separate view model.
 */
package com.app.canandi.hunt;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalActivityViewModel_Factory implements Factory<TerminalActivityViewModel> {
  /**
   * The fields hold providers rather than the objects themselves, so nothing is resolved until get
   * runs.
   */
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public TerminalActivityViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TerminalActivityViewModel get() {
    // The arguments follow the constructor order: repository first, then resources.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static TerminalActivityViewModel_Factory create(
      Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new TerminalActivityViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  /**
   * Callers that already hold both dependencies can use this to build the view model without going
   * through the providers.
   */
  public static TerminalActivityViewModel newInstance(AppRepository repository,
      ResourcesProvider resourcesProvider) {
    return new TerminalActivityViewModel(repository, resourcesProvider);
  }
}
