/*
 * Holds two nested holders for LiveViewModel: KeyModule returns the class's fully qualified name
 * as a string, and BindsModule exposes LiveViewModel as a ViewModel.
 */
package com.belsarix.sportsbook.live.ui;

import androidx.lifecycle.ViewModel;

public final class LiveViewModel_HiltModules {
  private LiveViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.live.ui.LiveViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LiveViewModel vm);
  }
}
