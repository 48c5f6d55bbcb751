/*
 * Builds TurnOffActivityViewModel objects for Dagger from an AppRepository provider. get resolves
 * the repository on each call and passes it to newInstance, which calls the constructor, while
 * create just wraps the provider in a new factory.
 */
package com.app.canandi.turnOff;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurnOffActivityViewModel_Factory implements Factory<TurnOffActivityViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public TurnOffActivityViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TurnOffActivityViewModel get() {
    // Each call resolves the provider again, so repeated get calls produce separate view models
    // that share a repository only if its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TurnOffActivityViewModel_Factory create(
      Provider<AppRepository> repositoryProvider) {
    return new TurnOffActivityViewModel_Factory(repositoryProvider);
  }

  public static TurnOffActivityViewModel newInstance(AppRepository repository) {
    return new TurnOffActivityViewModel(repository);
  }
}
