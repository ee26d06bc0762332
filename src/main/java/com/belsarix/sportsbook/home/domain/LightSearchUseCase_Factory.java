package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LightSearchUseCase_Factory implements b_2<LightSearchUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public LightSearchUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LightSearchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LightSearchUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new LightSearchUseCase_Factory(repositoryProvider);
  }

  public static LightSearchUseCase newInstance(HomeRepository repository) {
    return new LightSearchUseCase(repository);
  }
}
