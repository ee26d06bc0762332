/*
 * Dagger factory for GetLiveFixturesUseCase: create stores a HomeRepository provider, and each get
 * call pulls a repository from it and constructs a fresh use case through newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveFixturesUseCase_Factory implements Factory<GetLiveFixturesUseCase> {
  // The provider is held rather than resolved, so the repository is obtained only when a use case
  // is requested.
  private final Provider<HomeRepository> repositoryProvider;

  public GetLiveFixturesUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLiveFixturesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLiveFixturesUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetLiveFixturesUseCase_Factory(repositoryProvider);
  }

  public static GetLiveFixturesUseCase newInstance(HomeRepository repository) {
    return new GetLiveFixturesUseCase(repository);
  }
}
