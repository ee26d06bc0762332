/*
 * Produces GetNextFixturesUseCase instances for Dagger by pairing a stored HomeRepository provider
 * with the static newInstance constructor call. get resolves the provider on every call and
 * returns a new use case.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNextFixturesUseCase_Factory implements Factory<GetNextFixturesUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetNextFixturesUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextFixturesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNextFixturesUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetNextFixturesUseCase_Factory(repositoryProvider);
  }

  // Takes the repository directly, so it can build the use case without any provider.
  public static GetNextFixturesUseCase newInstance(HomeRepository repository) {
    return new GetNextFixturesUseCase(repository);
  }
}
