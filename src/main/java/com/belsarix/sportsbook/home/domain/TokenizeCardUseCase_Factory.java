/*
 * Dagger factory for TokenizeCardUseCase: it stores a HomeRepository provider, and get pulls a
 * repository from it and builds a new use case with newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenizeCardUseCase_Factory implements Factory<TokenizeCardUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public TokenizeCardUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenizeCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static TokenizeCardUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new TokenizeCardUseCase_Factory(repositoryProvider);
  }

  // Static entry that constructs the use case from a given repository without going through a
  // provider.
  public static TokenizeCardUseCase newInstance(HomeRepository repository) {
    return new TokenizeCardUseCase(repository);
  }
}
