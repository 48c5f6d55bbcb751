/*
 * Creates DownloadHistoryViewModel objects for Dagger from an AppRepository provider. create wraps
 * the provider in a new factory. Each get call pulls a repository from the provider and passes it
 * to newInstance, which constructs a new view model.
 */
package com.app.canandi.huntHistory.downloadHistory;

import com.app.canandirepository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHistoryViewModel_Factory implements Factory<DownloadHistoryViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public DownloadHistoryViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadHistoryViewModel get() {
    // The repository is requested again on every call, so what is shared between view models
    // depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static DownloadHistoryViewModel_Factory create(
      Provider<AppRepository> repositoryProvider) {
    return new DownloadHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when the repository is already at hand.
   */
  public static DownloadHistoryViewModel newInstance(AppRepository repository) {
    return new DownloadHistoryViewModel(repository);
  }
}
