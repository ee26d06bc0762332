/*
 * Supplies the MainAppViewModel key string by delegating to KeyModule.provide. checkNotNull makes
 * a null key fail at once instead of later. create always returns the same instance, built when
 * InstanceHolder is first used.
 */
package com.belsarix.sportsbook;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MainAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static MainAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MainAppViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final MainAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainAppViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
