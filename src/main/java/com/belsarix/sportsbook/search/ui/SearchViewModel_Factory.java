/*
 * Builds SearchViewModel objects from one SearchTextUseCase provider. The constructor and create()
 * only store that provider. Each get() calls it once and passes the use case to newInstance, which
 * calls the SearchViewModel constructor.
 */
package com.belsarix.sportsbook.search.ui;

import com.belsarix.sportsbook.search.domain.SearchTextUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchTextUseCase> searchTextUseCaseProvider;

  public SearchViewModel_Factory(Provider<SearchTextUseCase> searchTextUseCaseProvider) {
    this.searchTextUseCaseProvider = searchTextUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // The use case is fetched at this point, not when the factory is built, and each call makes a
    // new view model.
    return newInstance(searchTextUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchTextUseCase> searchTextUseCaseProvider) {
    return new SearchViewModel_Factory(searchTextUseCaseProvider);
  }

  public static SearchViewModel newInstance(SearchTextUseCase searchTextUseCase) {
    return new SearchViewModel(searchTextUseCase);
  }
}
