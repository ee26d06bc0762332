/*
 * Dagger factory that turns a HomeRepository provider into LightSearchUseCase instances. get
 * resolves the provider and forwards the repository to newInstance, which calls the constructor.
 */
package com.belsarix.sportsbook.home.domain;

import com.belsarix.sportsbook.home.data.HomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LightSearchUseCase_Factory implements Factory<LightSearchUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public LightSearchUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LightSearchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LightSearchUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new LightSearchUseCase_Factory(repositoryProvider);
  }

  // Usable on its own to build the use case from an existing repository without a provider.
  public static LightSearchUseCase newInstance(HomeRepository repository) {
    return new LightSearchUseCase(repository);
  }
}
