package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.TransactionsService;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawViewModel_Factory implements b_2 {
  private final a_2 mainAppModelProvider;

  private final a_2 transactionsServiceProvider;

  public WithdrawViewModel_Factory(a_2 mainAppModelProvider,
      a_2 transactionsServiceProvider) {
    this.mainAppModelProvider = mainAppModelProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
  }

  @Override
  public WithdrawViewModel get() {
    // MainAppModel is resolved before TransactionsService, matching the WithdrawViewModel
    // constructor; a provider yielding another type fails here with ClassCastException.
    return newInstance((MainAppModel) mainAppModelProvider.get(),
        (TransactionsService) transactionsServiceProvider.get());
  }

  public static WithdrawViewModel_Factory create(a_2 mainAppModelProvider,
      a_2 transactionsServiceProvider) {
    return new WithdrawViewModel_Factory(mainAppModelProvider, transactionsServiceProvider);
  }

  // Static so a WithdrawViewModel can be built from already-resolved dependencies without a
  // factory instance.
  public static WithdrawViewModel newInstance(MainAppModel mainAppModel,
      TransactionsService transactionsService) {
    return new WithdrawViewModel(mainAppModel, transactionsService);
  }
}
