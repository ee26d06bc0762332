/*
 * Creates GetDetailByIdUseCase objects for Dagger from a HomeRepository provider held in one final
 * field. The provider is resolved in get, not in the constructor, and the repository goes to
 * newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDetailByIdUseCase_Factory implements Factory<GetDetailByIdUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetDetailByIdUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDetailByIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDetailByIdUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetDetailByIdUseCase_Factory(repositoryProvider);
  }

  // This static path skips the provider, for callers that already hold a repository.
  public static GetDetailByIdUseCase newInstance(HomeRepository repository) {
    return new GetDetailByIdUseCase(repository);
  }
}
