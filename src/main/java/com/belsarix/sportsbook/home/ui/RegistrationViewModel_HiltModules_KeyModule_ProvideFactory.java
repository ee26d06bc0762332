/*
 * Exposes the RegistrationViewModel key string through the Factory interface. provide() reads the
 * KeyModule value and throws if it is null, and get() simply delegates to it. create() always
 * returns the one instance that InstanceHolder creates when it is first touched.
 */
package com.belsarix.sportsbook.home.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RegistrationViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
