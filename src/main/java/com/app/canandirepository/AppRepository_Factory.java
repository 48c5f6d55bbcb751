/*
 * Assembles an AppRepository for Dagger from four providers: the Api client, SharedPreferences, a
 * Gson instance and a Context. get resolves all four and hands them, in that order, to
 * newInstance, which calls the constructor. create only wraps the providers so the graph can hold
 * the factory.
 */
package com.app.canandirepository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public AppRepository_Factory(Provider<Api> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRepository get() {
    // Java evaluates the arguments left to right, so api is resolved first and context last. The
    // argument order must match the constructor's parameter order.
    return newInstance(apiProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static AppRepository_Factory create(Provider<Api> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new AppRepository_Factory(apiProvider, sharedPreferencesProvider, gsonProvider, contextProvider);
  }

  public static AppRepository newInstance(Api api, SharedPreferences sharedPreferences, Gson gson,
      Context context) {
    return new AppRepository(api, sharedPreferences, gson, context);
  }
}
