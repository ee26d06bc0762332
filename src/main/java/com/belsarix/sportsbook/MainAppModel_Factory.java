/*
 * Factory whose get returns a new MainAppModel on every call. create returns one shared factory
 * that InstanceHolder builds on first use.
 */
package com.belsarix.sportsbook;

import dagger.internal.Factory;

public final class MainAppModel_Factory implements Factory {
  @Override
  public MainAppModel get() {
    return newInstance();
  }

  public static MainAppModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainAppModel newInstance() {
    return new MainAppModel();
  }

  public static final class InstanceHolder {
    private static final MainAppModel_Factory INSTANCE = new MainAppModel_Factory();

    private InstanceHolder() {
    }
  }
}
