/*
 * Creates HuntHistoryViewModel objects for Dagger. create stores an AppRepository provider in a
 * new factory. Each get resolves the provider once and passes the repository to newInstance, so
 * every call returns a new view model.
 */
package com.app.canandi.huntHistory.huntList;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuntHistoryViewModel_Factory implements Factory<HuntHistoryViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public HuntHistoryViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HuntHistoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * This creates a new factory on every call, unlike the key factories, which share one instance.
   */
  public static HuntHistoryViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new HuntHistoryViewModel_Factory(repositoryProvider);
  }

  public static HuntHistoryViewModel newInstance(AppRepository repository) {
    return new HuntHistoryViewModel(repository);
  }
}
