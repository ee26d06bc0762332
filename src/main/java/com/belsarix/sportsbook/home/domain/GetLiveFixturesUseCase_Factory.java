package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveFixturesUseCase_Factory implements b_2<GetLiveFixturesUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetLiveFixturesUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLiveFixturesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLiveFixturesUseCase_Factory create(
      a_2<HomeRepository> repositoryProvider) {
    return new GetLiveFixturesUseCase_Factory(repositoryProvider);
  }

  public static GetLiveFixturesUseCase newInstance(HomeRepository repository) {
    return new GetLiveFixturesUseCase(repository);
  }
}
