package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyOtpUseCase_Factory implements b_2<VerifyOtpUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public VerifyOtpUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new VerifyOtpUseCase_Factory(repositoryProvider);
  }

  public static VerifyOtpUseCase newInstance(HomeRepository repository) {
    return new VerifyOtpUseCase(repository);
  }
}
