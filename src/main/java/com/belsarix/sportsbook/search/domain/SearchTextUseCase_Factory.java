/*
 * Builds SearchTextUseCase objects from one SearchRepository provider. Creating the factory does
 * not touch the repository. Each get() calls the provider and passes its result to newInstance,
 * which calls the SearchTextUseCase constructor.
 */
package com.belsarix.sportsbook.search.domain;

import com.belsarix.sportsbook.search.data.SearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchTextUseCase_Factory implements Factory<SearchTextUseCase> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchTextUseCase_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchTextUseCase get() {
    // The repository is fetched anew from its provider on every call.
    return newInstance(repositoryProvider.get());
  }

  public static SearchTextUseCase_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new SearchTextUseCase_Factory(repositoryProvider);
  }

  public static SearchTextUseCase newInstance(SearchRepository repository) {
    return new SearchTextUseCase(repository);
  }
}
