/*
 * Pairs two nested Hilt modules: BindsModule exposes SportsViewModel as a ViewModel, and KeyModule
 * returns the view model's fully qualified class name as its string key.
 */
package com.belsarix.sportsbook.sports.ui;

import androidx.lifecycle.ViewModel;

public final class SportsViewModel_HiltModules {
  private SportsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SportsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "com.belsarix.sportsbook.sports.ui.SportsViewModel";
    }
  }
}
