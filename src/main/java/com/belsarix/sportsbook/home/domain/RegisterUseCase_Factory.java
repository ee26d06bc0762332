/*
 * Supplies RegisterUseCase to Dagger: create wraps a HomeRepository provider, and every get
 * resolves it and constructs a new use case via newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public RegisterUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RegisterUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new RegisterUseCase_Factory(repositoryProvider);
  }

  // Direct constructor call that bypasses the provider when a repository is already available.
  public static RegisterUseCase newInstance(HomeRepository repository) {
    return new RegisterUseCase(repository);
  }
}
