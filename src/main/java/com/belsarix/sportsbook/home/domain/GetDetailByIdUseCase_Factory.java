package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDetailByIdUseCase_Factory implements b_2<GetDetailByIdUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetDetailByIdUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDetailByIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDetailByIdUseCase_Factory create(
      a_2<HomeRepository> repositoryProvider) {
    return new GetDetailByIdUseCase_Factory(repositoryProvider);
  }

  public static GetDetailByIdUseCase newInstance(HomeRepository repository) {
    return new GetDetailByIdUseCase(repository);
  }
}
