/*
 * Groups two holders: BindsModule declares MainAppViewModel as a ViewModel binding, and KeyModule
 * returns the view model's fully qualified class name.
 */
package com.belsarix.sportsbook;

import androidx.lifecycle.ViewModel;

public final class MainAppViewModel_HiltModules {
  private MainAppViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainAppViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.MainAppViewModel";
    }
  }
}
