package com.belsarix.sportsbook.home.ui;

import i4.r3_2;

import dagger.internal.Factory;

public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance shared by all callers, created lazily when InstanceHolder is first initialized;
    // the JVM guarantees this happens once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RegistrationViewModel_HiltModules.KeyModule.provide();
    r3_2.b(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
