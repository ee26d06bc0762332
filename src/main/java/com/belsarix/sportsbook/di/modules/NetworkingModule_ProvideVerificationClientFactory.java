/*
 * Supplies a VerificationClient: get() pulls a Retrofit from the provider and delegates to the
 * module's provideVerificationClient. Because no instance is stored here, each call to get()
 * reaches both the provider and the module again; create() only wraps the two constructor
 * arguments.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideVerificationClientFactory implements Factory {
  private final NetworkingModule module;

  private final Provider retrofitProvider;

  public NetworkingModule_ProvideVerificationClientFactory(NetworkingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerificationClient get() {
    return provideVerificationClient(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkingModule_ProvideVerificationClientFactory create(NetworkingModule module,
      Provider retrofitProvider) {
    return new NetworkingModule_ProvideVerificationClientFactory(module, retrofitProvider);
  }

  public static VerificationClient provideVerificationClient(NetworkingModule instance,
      Retrofit retrofit) {
    VerificationClient client = instance.provideVerificationClient(retrofit);
    // Guards against a null client from the module by throwing NullPointerException.
    Preconditions.checkNotNull(client);
    return client;
  }
}
