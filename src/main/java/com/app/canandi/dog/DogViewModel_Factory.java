/*
 * Builds DogViewModel instances for Dagger. get() fetches an AppRepository from the stored
 * provider on each call and passes it to newInstance, which calls the constructor directly. create
 * wraps a provider in a new factory, and each get() returns a new view model.
 */
package com.app.canandi.dog;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DogViewModel_Factory implements Factory<DogViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public DogViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DogViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DogViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new DogViewModel_Factory(repositoryProvider);
  }

  public static DogViewModel newInstance(AppRepository repository) {
    return new DogViewModel(repository);
  }
}
