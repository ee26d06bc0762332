/*
 * Provides VerifyOtpUseCase to Dagger by wrapping a HomeRepository provider, which is resolved in
 * get and passed to newInstance, which calls the use case constructor.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  // The sole dependency, stored unresolved until a use case is requested.
  private final Provider<HomeRepository> repositoryProvider;

  public VerifyOtpUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new VerifyOtpUseCase_Factory(repositoryProvider);
  }

  public static VerifyOtpUseCase newInstance(HomeRepository repository) {
    return new VerifyOtpUseCase(repository);
  }
}
