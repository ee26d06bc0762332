/*
 * Supplies a TransactionsClient to the graph: get() fetches a Retrofit from the raw provider,
 * casts it and hands it to NetworkingModule.provideTransactionsClient. The static helper lets
 * callers with a Retrofit already in hand skip the provider, and it applies the same null check.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.TransactionsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideTransactionsClientFactory implements Factory {
  private final NetworkingModule module;

  private final Provider retrofitProvider;

  public NetworkingModule_ProvideTransactionsClientFactory(NetworkingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionsClient get() {
    return provideTransactionsClient(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkingModule_ProvideTransactionsClientFactory create(NetworkingModule module,
      Provider retrofitProvider) {
    return new NetworkingModule_ProvideTransactionsClientFactory(module, retrofitProvider);
  }

  public static TransactionsClient provideTransactionsClient(NetworkingModule instance,
      Retrofit retrofit) {
    TransactionsClient client = instance.provideTransactionsClient(retrofit);
    // A null TransactionsClient from the module throws NullPointerException here instead of
    // reaching its consumer.
    Preconditions.checkNotNull(client);
    return client;
  }
}
