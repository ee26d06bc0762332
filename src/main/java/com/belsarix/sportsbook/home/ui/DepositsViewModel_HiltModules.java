/*
 * Pairs DepositsViewModel with two things: an abstract method exposing it as a ViewModel, and a
 * key method that returns its fully qualified class name.
 */
package com.belsarix.sportsbook.home.ui;

import androidx.lifecycle.ViewModel;

public final class DepositsViewModel_HiltModules {
  private DepositsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DepositsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.home.ui.DepositsViewModel";
    }
  }
}
