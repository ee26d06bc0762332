package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterUseCase_Factory implements b_2<RegisterUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public RegisterUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new RegisterUseCase_Factory(repositoryProvider);
  }

  public static RegisterUseCase newInstance(HomeRepository repository) {
    return new RegisterUseCase(repository);
  }
}
