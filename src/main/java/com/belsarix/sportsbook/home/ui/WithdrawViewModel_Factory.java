/*
 * Creates WithdrawViewModel instances from raw Providers of MainAppModel and TransactionsService.
 * get() fetches both on every call, casts them, and passes them to newInstance, which calls the
 * constructor directly. create() only wraps the providers, and newInstance can be used with ready
 * arguments.
 */
package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.TransactionsService;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawViewModel_Factory implements Factory {
  private final Provider mainAppModelProvider;

  private final Provider transactionsServiceProvider;

  // Both parameters share type Provider, so swapping them compiles and then fails at the casts in
  // get().
  public WithdrawViewModel_Factory(Provider mainAppModelProvider,
      Provider transactionsServiceProvider) {
    this.mainAppModelProvider = mainAppModelProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
  }

  @Override
  public WithdrawViewModel get() {
    return newInstance((MainAppModel) mainAppModelProvider.get(),
        (TransactionsService) transactionsServiceProvider.get());
  }

  public static WithdrawViewModel_Factory create(Provider mainAppModelProvider,
      Provider transactionsServiceProvider) {
    return new WithdrawViewModel_Factory(mainAppModelProvider, transactionsServiceProvider);
  }

  public static WithdrawViewModel newInstance(MainAppModel mainAppModel,
      TransactionsService transactionsService) {
    return new WithdrawViewModel(mainAppModel, transactionsService);
  }
}
