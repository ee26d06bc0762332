package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBuilderOptionsUseCase_Factory implements b_2<GetBuilderOptionsUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetBuilderOptionsUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBuilderOptionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBuilderOptionsUseCase_Factory create(
      a_2<HomeRepository> repositoryProvider) {
    return new GetBuilderOptionsUseCase_Factory(repositoryProvider);
  }

  public static GetBuilderOptionsUseCase newInstance(HomeRepository repository) {
    return new GetBuilderOptionsUseCase(repository);
  }
}
