package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPromoDetailUseCase_Factory implements b_2<GetPromoDetailUseCase> {
  private final a_2<HomeRepository> repositoryProvider;

  public GetPromoDetailUseCase_Factory(a_2<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromoDetailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPromoDetailUseCase_Factory create(
      a_2<HomeRepository> repositoryProvider) {
    return new GetPromoDetailUseCase_Factory(repositoryProvider);
  }

  public static GetPromoDetailUseCase newInstance(HomeRepository repository) {
    return new GetPromoDetailUseCase(repository);
  }
}
