package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutPlayerUseCase_Factory implements b_2<LogoutPlayerUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public LogoutPlayerUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutPlayerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LogoutPlayerUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new LogoutPlayerUseCase_Factory(repositoryProvider);
  }

  public static LogoutPlayerUseCase newInstance(HomeRepository repository) {
    return new LogoutPlayerUseCase(repository);
  }
}
