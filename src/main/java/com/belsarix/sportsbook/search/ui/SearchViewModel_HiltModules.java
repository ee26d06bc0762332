/*
 * Holds two nested holders for SearchViewModel: KeyModule returns the class's fully qualified name
 * as a string, and BindsModule exposes SearchViewModel as a ViewModel.
 */
package com.belsarix.sportsbook.search.ui;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.belsarix.sportsbook.search.ui.SearchViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchViewModel vm);
  }
}
