package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNextFixturesUseCase_Factory implements b_2<GetNextFixturesUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetNextFixturesUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextFixturesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNextFixturesUseCase_Factory create(
      a_2<HomeRepository> repositoryProvider) {
    return new GetNextFixturesUseCase_Factory(repositoryProvider);
  }

  public static GetNextFixturesUseCase newInstance(HomeRepository repository) {
    return new GetNextFixturesUseCase(repository);
  }
}
