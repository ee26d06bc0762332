/*
 * Builds SearchRepository objects from a single SearchService provider, held as apiProvider. Each
 * get() calls that provider once and hands the result to newInstance, which calls the
 * SearchRepository constructor.
 */
package com.belsarix.sportsbook.search.data;

import com.belsarix.sportsbook.search.data.network.SearchService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<SearchService> apiProvider;

  public SearchRepository_Factory(Provider<SearchService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchRepository get() {
    // Building the factory never touches the service; it is fetched here, once per call.
    return newInstance(apiProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchService> apiProvider) {
    return new SearchRepository_Factory(apiProvider);
  }

  public static SearchRepository newInstance(SearchService api) {
    return new SearchRepository(api);
  }
}
