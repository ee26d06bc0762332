package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.MainAppModel;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements b_2 {
  private final a_2 mainAppModelProvider;

  public HomeViewModel_Factory(a_2 mainAppModelProvider) {
    this.mainAppModelProvider = mainAppModelProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance((MainAppModel) mainAppModelProvider.get());
  }

  public static HomeViewModel_Factory create(a_2 mainAppModelProvider) {
    return new HomeViewModel_Factory(mainAppModelProvider);
  }

  public static HomeViewModel newInstance(MainAppModel mainAppModel) {
    return new HomeViewModel(mainAppModel);
  }
}
