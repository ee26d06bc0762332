/*
 * Builds DepositsViewModel instances from three raw Providers, one for each constructor argument.
 * Each call to get() asks every provider for a value, casts it to the argument type and passes the
 * three to newInstance, which calls the constructor directly. create() only wraps the providers in
 * a new factory. newInstance can be called alone when the three arguments are already at hand.
 */
package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.home.domain.TokenizeCardUseCase;
import com.belsarix.sportsbook.services.DepositService;
import com.belsarix.sportsbook.services.TransactionsService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The fields and the Factory interface are used as raw types, so these two suppressions silence
 * the warnings that causes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositsViewModel_Factory implements Factory {
  private final Provider tokenizeCardUseCaseProvider;

  private final Provider transactionsServiceProvider;

  private final Provider depositServiceProvider;

  // All three parameters share type Provider, so a swapped order compiles and only fails at the casts
  // in get().
  public DepositsViewModel_Factory(
      Provider tokenizeCardUseCaseProvider,
      Provider transactionsServiceProvider,
      Provider depositServiceProvider) {
    this.tokenizeCardUseCaseProvider = tokenizeCardUseCaseProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
    this.depositServiceProvider = depositServiceProvider;
  }

  @Override
  public DepositsViewModel get() {
    // The providers are asked in argument order on every call, so instances share a dependency
    // only when its provider returns a shared object.
    return newInstance((TokenizeCardUseCase) tokenizeCardUseCaseProvider.get(),
        (TransactionsService) transactionsServiceProvider.get(),
        (DepositService) depositServiceProvider.get());
  }

  public static DepositsViewModel_Factory create(
      Provider tokenizeCardUseCaseProvider,
      Provider transactionsServiceProvider,
      Provider depositServiceProvider) {
    return new DepositsViewModel_Factory(tokenizeCardUseCaseProvider, transactionsServiceProvider, depositServiceProvider);
  }

  public static DepositsViewModel newInstance(TokenizeCardUseCase tokenizeCardUseCase,
      TransactionsService transactionsService, DepositService depositService) {
    return new DepositsViewModel(tokenizeCardUseCase, transactionsService, depositService);
  }
}
