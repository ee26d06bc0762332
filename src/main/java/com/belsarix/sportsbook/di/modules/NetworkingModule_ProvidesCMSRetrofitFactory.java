/*
 * Supplies a Retrofit from NetworkingModule.providesCMSRetrofit, feeding it a Context read from
 * the provider each time get() runs. The static create and providesCMSRetrofit methods mirror
 * those of the other Retrofit factories.
 */
package com.belsarix.sportsbook.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvidesCMSRetrofitFactory implements Factory {
  private final NetworkingModule module;

  private final Provider contextProvider;

  public NetworkingModule_ProvidesCMSRetrofitFactory(NetworkingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return providesCMSRetrofit(module, (Context) contextProvider.get());
  }

  public static NetworkingModule_ProvidesCMSRetrofitFactory create(NetworkingModule module,
      Provider contextProvider) {
    return new NetworkingModule_ProvidesCMSRetrofitFactory(module, contextProvider);
  }

  public static Retrofit providesCMSRetrofit(NetworkingModule instance, Context context) {
    Retrofit retrofit = instance.providesCMSRetrofit(context);
    // Null from the module fails here with NullPointerException.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
