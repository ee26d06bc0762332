/*
 * Supplies the MyBetsViewModel key string as a Factory; get() and the static provide() both read
 * KeyModule.provide() and reject null through Preconditions.checkNotNullFromProvides.
 */
package com.belsarix.sportsbook.mybets.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MyBetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE sits in a nested holder class, so it is made on first use and every later call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MyBetsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final MyBetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBetsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
