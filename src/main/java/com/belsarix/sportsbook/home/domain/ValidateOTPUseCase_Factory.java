package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateOTPUseCase_Factory implements b_2<ValidateOTPUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public ValidateOTPUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateOTPUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateOTPUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new ValidateOTPUseCase_Factory(repositoryProvider);
  }

  public static ValidateOTPUseCase newInstance(HomeRepository repository) {
    return new ValidateOTPUseCase(repository);
  }
}
