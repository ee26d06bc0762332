package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitDepositUseCase_Factory implements b_2<SubmitDepositUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public SubmitDepositUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitDepositUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitDepositUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new SubmitDepositUseCase_Factory(repositoryProvider);
  }

  public static SubmitDepositUseCase newInstance(HomeRepository repository) {
    return new SubmitDepositUseCase(repository);
  }
}
