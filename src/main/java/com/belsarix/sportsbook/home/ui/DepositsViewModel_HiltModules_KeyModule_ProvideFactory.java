/*
 * Supplies the DepositsViewModel key string through the Factory interface. get() and the static
 * provide() both return the KeyModule value after a non-null check. create() returns one shared
 * instance that InstanceHolder builds lazily, the first time it is used.
 */
package com.belsarix.sportsbook.home.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DepositsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static DepositsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DepositsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final DepositsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
