/*
 * Holds an abstract method that exposes WithdrawViewModel as a ViewModel, and a key method that
 * returns its fully qualified class name.
 */
package com.belsarix.sportsbook.home.ui;

import androidx.lifecycle.ViewModel;

public final class WithdrawViewModel_HiltModules {
  private WithdrawViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WithdrawViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.home.ui.WithdrawViewModel";
    }
  }
}
