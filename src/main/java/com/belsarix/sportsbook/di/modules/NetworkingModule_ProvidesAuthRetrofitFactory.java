/*
 * Supplies the Retrofit that the module's providesAuthRetrofit builds from a Context pulled from
 * the provider on every get(). It sits beside the other Retrofit factories, each calling a
 * different module method with the same kind of Context input.
 */
package com.belsarix.sportsbook.di.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvidesAuthRetrofitFactory implements Factory {
  private final NetworkingModule module;

  private final Provider contextProvider;

  public NetworkingModule_ProvidesAuthRetrofitFactory(NetworkingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return providesAuthRetrofit(module, (Context) contextProvider.get());
  }

  public static NetworkingModule_ProvidesAuthRetrofitFactory create(NetworkingModule module,
      Provider contextProvider) {
    return new NetworkingModule_ProvidesAuthRetrofitFactory(module, contextProvider);
  }

  public static Retrofit providesAuthRetrofit(NetworkingModule instance, Context context) {
    Retrofit retrofit = instance.providesAuthRetrofit(context);
    // A null Retrofit from the module throws NullPointerException instead of being returned.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
