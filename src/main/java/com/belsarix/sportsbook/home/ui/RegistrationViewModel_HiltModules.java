/*
 * Holds an abstract method that binds RegistrationViewModel as a ViewModel, and a key method that
 * returns the fully qualified name of that class.
 */
package com.belsarix.sportsbook.home.ui;

import androidx.lifecycle.ViewModel;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.home.ui.RegistrationViewModel";
    }
  }
}
