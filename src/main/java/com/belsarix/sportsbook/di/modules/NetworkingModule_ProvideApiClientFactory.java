/*
 * Supplies an ApiClient to the Dagger graph by pulling a Retrofit from its provider on every get()
 * and passing it to the module's provideApiClient method. Nothing is cached here, so each get()
 * calls the module again unless the graph scopes the binding.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideApiClientFactory implements Factory {
  private final NetworkingModule module;

  private final Provider retrofitProvider;

  public NetworkingModule_ProvideApiClientFactory(NetworkingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return provideApiClient(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkingModule_ProvideApiClientFactory create(NetworkingModule module,
      Provider retrofitProvider) {
    return new NetworkingModule_ProvideApiClientFactory(module, retrofitProvider);
  }

  public static ApiClient provideApiClient(NetworkingModule instance, Retrofit retrofit) {
    ApiClient client = instance.provideApiClient(retrofit);
    // A null from the module throws NullPointerException here instead of being injected.
    Preconditions.checkNotNull(client);
    return client;
  }
}
