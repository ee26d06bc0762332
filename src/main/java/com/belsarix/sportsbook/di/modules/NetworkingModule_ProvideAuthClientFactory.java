/*
 * Supplies an AuthClient for injection: get() asks the Retrofit provider for an instance, casts
 * it, and delegates to NetworkingModule.provideAuthClient. The static create and provideAuthClient
 * methods let the graph build the factory or call the module directly without one.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.AuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideAuthClientFactory implements Factory {
  private final NetworkingModule module;

  private final Provider retrofitProvider;

  public NetworkingModule_ProvideAuthClientFactory(NetworkingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthClient get() {
    return provideAuthClient(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkingModule_ProvideAuthClientFactory create(NetworkingModule module,
      Provider retrofitProvider) {
    return new NetworkingModule_ProvideAuthClientFactory(module, retrofitProvider);
  }

  public static AuthClient provideAuthClient(NetworkingModule instance, Retrofit retrofit) {
    AuthClient client = instance.provideAuthClient(retrofit);
    // Rejects a null client with NullPointerException, so this path never injects null.
    Preconditions.checkNotNull(client);
    return client;
  }
}
