/*
 * Creates SubmitDepositUseCase instances for Dagger from a HomeRepository provider kept in a final
 * field. get resolves the provider on each call and hands the repository to newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitDepositUseCase_Factory implements Factory<SubmitDepositUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public SubmitDepositUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitDepositUseCase get() {
    // Whether use cases share a repository depends on the provider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitDepositUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new SubmitDepositUseCase_Factory(repositoryProvider);
  }

  public static SubmitDepositUseCase newInstance(HomeRepository repository) {
    return new SubmitDepositUseCase(repository);
  }
}
