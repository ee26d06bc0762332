/*
 * Builds GetPromosUseCase objects for Dagger. create or the constructor stores a HomeRepository
 * provider, and get resolves it before calling newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPromosUseCase_Factory implements Factory<GetPromosUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetPromosUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromosUseCase get() {
    // Each call constructs a new use case around whatever repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetPromosUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new GetPromosUseCase_Factory(repositoryProvider);
  }

  public static GetPromosUseCase newInstance(HomeRepository repository) {
    return new GetPromosUseCase(repository);
  }
}
