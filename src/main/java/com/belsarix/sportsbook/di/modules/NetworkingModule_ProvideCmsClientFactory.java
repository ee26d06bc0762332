/*
 * Supplies a CmsClient: each get() reads the Retrofit provider, casts the raw result and passes it
 * to the module's provideCmsClient. The cast throws ClassCastException if the raw provider yields
 * some other type.
 */
package com.belsarix.sportsbook.di.modules;

import com.belsarix.sportsbook.services.CmsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideCmsClientFactory implements Factory {
  private final NetworkingModule module;

  private final Provider retrofitProvider;

  public NetworkingModule_ProvideCmsClientFactory(NetworkingModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CmsClient get() {
    return provideCmsClient(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkingModule_ProvideCmsClientFactory create(NetworkingModule module,
      Provider retrofitProvider) {
    return new NetworkingModule_ProvideCmsClientFactory(module, retrofitProvider);
  }

  public static CmsClient provideCmsClient(NetworkingModule instance, Retrofit retrofit) {
    CmsClient client = instance.provideCmsClient(retrofit);
    // A null client from the module stops here with NullPointerException.
    Preconditions.checkNotNull(client);
    return client;
  }
}
