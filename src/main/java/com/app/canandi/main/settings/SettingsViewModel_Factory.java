/*
 * Builds SettingsViewModel instances for Dagger from two providers, one for AppRepository and one
 * for ResourcesProvider. create wraps the providers in a factory, and get asks each provider for a
 * value and passes both to newInstance, which calls the view model constructor.
 */
package com.app.canandi.main.settings;

import com.app.canandirepository.AppRepository;
import com.app.canandirepository.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SettingsViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are read on every call rather than in the constructor, so each get builds a
    // new view model from whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), resourcesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SettingsViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through any Provider.
   */
  public static SettingsViewModel newInstance(AppRepository repository,
      ResourcesProvider resourcesProvider) {
    return new SettingsViewModel(repository, resourcesProvider);
  }
}
