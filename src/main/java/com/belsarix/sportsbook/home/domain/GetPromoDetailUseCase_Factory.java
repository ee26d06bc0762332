/*
 * Supplies GetPromoDetailUseCase to Dagger: the factory keeps a HomeRepository provider, and get
 * resolves it and passes the repository to newInstance, which runs the use case constructor.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPromoDetailUseCase_Factory implements Factory<GetPromoDetailUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetPromoDetailUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromoDetailUseCase get() {
    // Nothing is cached here, so two get calls give two distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetPromoDetailUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetPromoDetailUseCase_Factory(repositoryProvider);
  }

  public static GetPromoDetailUseCase newInstance(HomeRepository repository) {
    return new GetPromoDetailUseCase(repository);
  }
}
