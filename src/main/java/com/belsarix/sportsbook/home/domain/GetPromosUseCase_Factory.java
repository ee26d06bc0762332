package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPromosUseCase_Factory implements b_2<GetPromosUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetPromosUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromosUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPromosUseCase_Factory create(a_2<HomeRepository> repositoryProvider) {
    return new GetPromosUseCase_Factory(repositoryProvider);
  }

  public static GetPromosUseCase newInstance(HomeRepository repository) {
    return new GetPromosUseCase(repository);
  }
}
