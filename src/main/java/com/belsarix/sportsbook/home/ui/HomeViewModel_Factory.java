/*
 * Creates HomeViewModel instances from a single raw Provider of MainAppModel. get() asks the
 * provider again on every call, casts the result and passes it to newInstance, which calls the
 * constructor. create() only wraps the provider, and newInstance can be used alone with a ready
 * MainAppModel.
 */
package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory {
  private final Provider mainAppModelProvider;

  public HomeViewModel_Factory(Provider mainAppModelProvider) {
    this.mainAppModelProvider = mainAppModelProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance((MainAppModel) mainAppModelProvider.get());
  }

  public static HomeViewModel_Factory create(Provider mainAppModelProvider) {
    return new HomeViewModel_Factory(mainAppModelProvider);
  }

  public static HomeViewModel newInstance(MainAppModel mainAppModel) {
    return new HomeViewModel(mainAppModel);
  }
}
