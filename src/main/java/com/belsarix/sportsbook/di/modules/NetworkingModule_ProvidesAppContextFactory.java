/*
 * Supplies SharedPreferences, not a Context, despite the name: get() takes a Context from the
 * provider and passes it to the module's providesAppContext, which returns the preferences.
 * Consumers asking for SharedPreferences get whatever that module method builds from the given
 * context.
 */
package com.belsarix.sportsbook.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkingModule_ProvidesAppContextFactory implements Factory {
  private final NetworkingModule module;

  private final Provider contextProvider;

  public NetworkingModule_ProvidesAppContextFactory(NetworkingModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesAppContext(module, (Context) contextProvider.get());
  }

  public static NetworkingModule_ProvidesAppContextFactory create(NetworkingModule module,
      Provider contextProvider) {
    return new NetworkingModule_ProvidesAppContextFactory(module, contextProvider);
  }

  public static SharedPreferences providesAppContext(NetworkingModule instance, Context context) {
    SharedPreferences preferences = instance.providesAppContext(context);
    // A null preferences object from the module is rejected with NullPointerException.
    Preconditions.checkNotNull(preferences);
    return preferences;
  }
}
