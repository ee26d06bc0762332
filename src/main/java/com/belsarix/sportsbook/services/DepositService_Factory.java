package com.belsarix.sportsbook.services;

import android.content.Context;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds DepositService objects from three providers: an Android Context, a TransactionsClient and
 * a MainAppModel. The constructor and create() only store them, so no dependency is resolved until
 * get(). get() then calls the three providers in that order, context first and app model last. It
 * passes the results to newInstance, which calls the DepositService constructor with the same
 * argument order.
 */
public final class DepositService_Factory implements Factory<DepositService> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionsClient> transactionsClientProvider;

  private final Provider<MainAppModel> appModelProvider;

  public DepositService_Factory(Provider<Context> contextProvider,
      Provider<TransactionsClient> transactionsClientProvider,
      Provider<MainAppModel> appModelProvider) {
    this.contextProvider = contextProvider;
    this.transactionsClientProvider = transactionsClientProvider;
    this.appModelProvider = appModelProvider;
  }

  @Override
  public DepositService get() {
    // All three providers run again on every call, and each call constructs a new DepositService.
    return newInstance(contextProvider.get(), transactionsClientProvider.get(), appModelProvider.get());
  }

  public static DepositService_Factory create(Provider<Context> contextProvider,
      Provider<TransactionsClient> transactionsClientProvider,
      Provider<MainAppModel> appModelProvider) {
    return new DepositService_Factory(contextProvider, transactionsClientProvider, appModelProvider);
  }

  public static DepositService newInstance(Context context, TransactionsClient transactionsClient,
      MainAppModel appModel) {
    // The argument order here must stay context, transactions client, app model to match the
    // DepositService constructor.
    return new DepositService(context, transactionsClient, appModel);
  }
}
