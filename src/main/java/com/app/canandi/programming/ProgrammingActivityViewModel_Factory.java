/*
 * Supplies ProgrammingActivityViewModel objects to Dagger from a single AppRepository provider.
 * create builds the factory, get resolves the repository and calls newInstance, and newInstance
 * invokes the constructor with that repository.
 */
package com.app.canandi.programming;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgrammingActivityViewModel_Factory implements Factory<ProgrammingActivityViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public ProgrammingActivityViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProgrammingActivityViewModel get() {
    // The repository is fetched from the provider at call time, not at construction, so a fresh
    // get reflects the provider's current binding.
    return newInstance(repositoryProvider.get());
  }

  public static ProgrammingActivityViewModel_Factory create(
      Provider<AppRepository> repositoryProvider) {
    return new ProgrammingActivityViewModel_Factory(repositoryProvider);
  }

  public static ProgrammingActivityViewModel newInstance(AppRepository repository) {
    return new ProgrammingActivityViewModel(repository);
  }
}
