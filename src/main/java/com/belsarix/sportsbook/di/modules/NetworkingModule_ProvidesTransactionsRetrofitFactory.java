/*
 * Supplies the Retrofit built by the module's providesTransactionsRetrofit: get() casts the
 * provider's raw result to Context and passes it on. Nothing is stored between calls, so each
 * get() reaches both the provider and the module again.
 */
package com.belsarix.sportsbook.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvidesTransactionsRetrofitFactory implements Factory {
  private final NetworkingModule module;

  private final Provider contextProvider;

  public NetworkingModule_ProvidesTransactionsRetrofitFactory(NetworkingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return providesTransactionsRetrofit(module, (Context) contextProvider.get());
  }

  public static NetworkingModule_ProvidesTransactionsRetrofitFactory create(
      NetworkingModule module, Provider contextProvider) {
    return new NetworkingModule_ProvidesTransactionsRetrofitFactory(module, contextProvider);
  }

  public static Retrofit providesTransactionsRetrofit(NetworkingModule instance, Context context) {
    Retrofit retrofit = instance.providesTransactionsRetrofit(context);
    // A null Retrofit from the module throws NullPointerException rather than reaching consumers.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
