/*
 * Builds MyBetsViewModel objects from a MainAppModel provider and a BetSlipService provider. The
 * providers are stored at construction and only called in get(), app model first. Their results go
 * to newInstance and then to the MyBetsViewModel constructor. Callers that already hold both
 * objects can use newInstance directly.
 */
package com.belsarix.sportsbook.mybets.ui;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.BetSlipService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyBetsViewModel_Factory implements Factory<MyBetsViewModel> {
  private final Provider<MainAppModel> mainAppModelProvider;

  private final Provider<BetSlipService> betSlipServiceProvider;

  public MyBetsViewModel_Factory(Provider<MainAppModel> mainAppModelProvider,
      Provider<BetSlipService> betSlipServiceProvider) {
    this.mainAppModelProvider = mainAppModelProvider;
    this.betSlipServiceProvider = betSlipServiceProvider;
  }

  @Override
  public MyBetsViewModel get() {
    // Both providers run again on every call, and the constructor in newInstance makes a new view
    // model each time.
    return newInstance(mainAppModelProvider.get(), betSlipServiceProvider.get());
  }

  public static MyBetsViewModel_Factory create(Provider<MainAppModel> mainAppModelProvider,
      Provider<BetSlipService> betSlipServiceProvider) {
    return new MyBetsViewModel_Factory(mainAppModelProvider, betSlipServiceProvider);
  }

  public static MyBetsViewModel newInstance(MainAppModel mainAppModel,
      BetSlipService betSlipService) {
    return new MyBetsViewModel(mainAppModel, betSlipService);
  }
}
