/*
 * Builds BetSlipService objects from a MainAppModel provider and a BetSlipClient provider. The
 * providers are stored at construction and called only in get(). Unlike the API and auth
 * factories, the app model comes first here, both in the call order and in the BetSlipService
 * constructor.
 */
package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BetSlipService_Factory implements Factory<BetSlipService> {
  private final Provider<MainAppModel> appModelProvider;

  private final Provider<BetSlipClient> clientProvider;

  public BetSlipService_Factory(Provider<MainAppModel> appModelProvider, Provider<BetSlipClient> clientProvider) {
    this.appModelProvider = appModelProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BetSlipService get() {
    // Each call runs both providers again and constructs a new BetSlipService.
    return newInstance(appModelProvider.get(), clientProvider.get());
  }

  public static BetSlipService_Factory create(Provider<MainAppModel> appModelProvider, Provider<BetSlipClient> clientProvider) {
    return new BetSlipService_Factory(appModelProvider, clientProvider);
  }

  public static BetSlipService newInstance(MainAppModel appModel, BetSlipClient client) {
    return new BetSlipService(appModel, client);
  }
}
