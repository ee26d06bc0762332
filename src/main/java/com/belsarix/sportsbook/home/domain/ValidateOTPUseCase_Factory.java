/*
 * Builds ValidateOTPUseCase objects for Dagger from a HomeRepository provider. The provider is
 * resolved only inside get, which then calls newInstance to run the constructor.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidateOTPUseCase_Factory implements Factory<ValidateOTPUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public ValidateOTPUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateOTPUseCase get() {
    // Every call returns a new use case, even if the provider hands back the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateOTPUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new ValidateOTPUseCase_Factory(repositoryProvider);
  }

  public static ValidateOTPUseCase newInstance(HomeRepository repository) {
    return new ValidateOTPUseCase(repository);
  }
}
