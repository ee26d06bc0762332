/*
 * Holds two nested holders for MyBetsViewModel: KeyModule returns the class's fully qualified name
 * as a string, and BindsModule exposes MyBetsViewModel as a ViewModel.
 */
package com.belsarix.sportsbook.mybets.ui;

import androidx.lifecycle.ViewModel;

public final class MyBetsViewModel_HiltModules {
  private MyBetsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.mybets.ui.MyBetsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyBetsViewModel vm);
  }
}
