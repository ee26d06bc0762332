package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.home.domain.TokenizeCardUseCase;
import com.belsarix.sportsbook.services.DepositService;
import com.belsarix.sportsbook.services.TransactionsService;

import m7.a_2;

import w6.b_2;

/**
 * Builds a new DepositsViewModel on every get(); no instance is cached.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositsViewModel_Factory implements b_2 {
  private final a_2 tokenizeCardUseCaseProvider;

  private final a_2 transactionsServiceProvider;

  private final a_2 depositServiceProvider;

  // All three parameters share type a_2, so a swapped order compiles and only fails at the casts
  // in get().
  public DepositsViewModel_Factory(
      a_2 tokenizeCardUseCaseProvider,
      a_2 transactionsServiceProvider,
      a_2 depositServiceProvider) {
    this.tokenizeCardUseCaseProvider = tokenizeCardUseCaseProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
    this.depositServiceProvider = depositServiceProvider;
  }

  @Override
  public DepositsViewModel get() {
    // Providers are read here, not at construction, in constructor order: card tokenizing,
    // transactions, deposits.
    return newInstance((TokenizeCardUseCase) tokenizeCardUseCaseProvider.get(),
        (TransactionsService) transactionsServiceProvider.get(),
        (DepositService) depositServiceProvider.get());
  }

  public static DepositsViewModel_Factory create(
      a_2 tokenizeCardUseCaseProvider,
      a_2 transactionsServiceProvider,
      a_2 depositServiceProvider) {
    return new DepositsViewModel_Factory(tokenizeCardUseCaseProvider, transactionsServiceProvider, depositServiceProvider);
  }

  public static DepositsViewModel newInstance(TokenizeCardUseCase tokenizeCardUseCase,
      TransactionsService transactionsService, DepositService depositService) {
    return new DepositsViewModel(tokenizeCardUseCase, transactionsService, depositService);
  }
}
