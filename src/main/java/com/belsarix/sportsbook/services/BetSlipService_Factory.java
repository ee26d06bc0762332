package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BetSlipService_Factory implements Factory<BetSlipService> {
  private final Provider<MainAppModel> appModelProvider;

  public BetSlipService_Factory(Provider<MainAppModel> appModelProvider) {
    this.appModelProvider = appModelProvider;
  }

  @Override
  public BetSlipService get() {
    return newInstance(appModelProvider.get());
  }

  public static BetSlipService_Factory create(Provider<MainAppModel> appModelProvider) {
    return new BetSlipService_Factory(appModelProvider);
  }

  public static BetSlipService newInstance(MainAppModel appModel) {
    return new BetSlipService(appModel);
  }
}
