/*
 * Supplies the LiveViewModel key string as a Factory; get() and the static provide() both read
 * KeyModule.provide() and reject null through Preconditions.checkNotNullFromProvides.
 */
package com.belsarix.sportsbook.live.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE sits in a nested holder class, so it is made on first use and every later call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = LiveViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final LiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
