/*
 * Holds an abstract method that exposes MyAccountViewModel as a ViewModel, and a key method that
 * returns that class's fully qualified name.
 */
package com.belsarix.sportsbook.home.ui;

import androidx.lifecycle.ViewModel;

public final class MyAccountViewModel_HiltModules {
  private MyAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.home.ui.MyAccountViewModel";
    }
  }
}
