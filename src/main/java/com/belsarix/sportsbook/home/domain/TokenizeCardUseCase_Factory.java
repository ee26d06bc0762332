package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenizeCardUseCase_Factory implements b_2<TokenizeCardUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public TokenizeCardUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenizeCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TokenizeCardUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new TokenizeCardUseCase_Factory(repositoryProvider);
  }

  public static TokenizeCardUseCase newInstance(HomeRepository repository) {
    return new TokenizeCardUseCase(repository);
  }
}
