package com.belsarix.sportsbook.home.ui;

import i4.r3_2;

import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time; InstanceHolder's class initialization creates it once,
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeViewModel_HiltModules.KeyModule.provide();
    r3_2.b(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
