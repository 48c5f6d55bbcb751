/*
 * Exposes AppModule's DownloadImageManager binding to Dagger. On each get call it turns a Context
 * from its provider into a manager through AppModule.INSTANCE.provideDownloadImageManager.
 */
package com.app.canandirepository.di;

import android.content.Context;

import com.app.canandirepository.DownloadImageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadImageManagerFactory implements Factory<DownloadImageManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDownloadImageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadImageManager get() {
    return provideDownloadImageManager(contextProvider.get());
  }

  public static AppModule_ProvideDownloadImageManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDownloadImageManagerFactory(contextProvider);
  }

  public static DownloadImageManager provideDownloadImageManager(Context context) {
    // If the module method returns null, the null check throws a NullPointerException at injection
    // time, not later when the manager is first used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadImageManager(context));
  }
}
