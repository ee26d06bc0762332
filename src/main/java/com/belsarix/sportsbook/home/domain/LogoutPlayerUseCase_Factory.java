/*
 * Provides LogoutPlayerUseCase objects to Dagger from a stored HomeRepository provider. get
 * obtains a repository at call time and builds a fresh use case through the static newInstance.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutPlayerUseCase_Factory implements Factory<LogoutPlayerUseCase> {
  // Resolved only inside get, so constructing the factory needs no repository yet.
  private final Provider<HomeRepository> repositoryProvider;

  public LogoutPlayerUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutPlayerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LogoutPlayerUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new LogoutPlayerUseCase_Factory(repositoryProvider);
  }

  public static LogoutPlayerUseCase newInstance(HomeRepository repository) {
    return new LogoutPlayerUseCase(repository);
  }
}
