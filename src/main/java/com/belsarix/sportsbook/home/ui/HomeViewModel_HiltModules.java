/*
 * Binds HomeViewModel as a ViewModel through an abstract method and returns its fully qualified
 * class name as a key; neither nested class can be instantiated.
 */
package com.belsarix.sportsbook.home.ui;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.home.ui.HomeViewModel";
    }
  }
}
