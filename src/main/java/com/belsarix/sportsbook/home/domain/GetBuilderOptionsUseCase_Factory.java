/*
 * Supplies GetBuilderOptionsUseCase objects to Dagger by wrapping a Provider of HomeRepository.
 * get asks the provider for a repository at call time and passes it to newInstance, which invokes
 * the use case constructor.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetBuilderOptionsUseCase_Factory implements Factory<GetBuilderOptionsUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetBuilderOptionsUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBuilderOptionsUseCase get() {
    // A new use case is built on every call; whether the repository is shared is up to the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetBuilderOptionsUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetBuilderOptionsUseCase_Factory(repositoryProvider);
  }

  public static GetBuilderOptionsUseCase newInstance(HomeRepository repository) {
    return new GetBuilderOptionsUseCase(repository);
  }
}
