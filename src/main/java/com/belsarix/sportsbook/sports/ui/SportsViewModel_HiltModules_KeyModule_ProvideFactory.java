/*
 * Exposes the SportsViewModel key string as a Factory backed by one shared instance. create()
 * returns the holder's instance, and get() reads the key from KeyModule through provide().
 */
package com.belsarix.sportsbook.sports.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SportsViewModel_HiltModules.KeyModule.provide();
    // Fails fast with an exception if the module method ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, following the JVM class-initialisation
     * rules.
     */
    private static final SportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SportsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
