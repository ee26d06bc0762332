/*
 * Builds HomeRepository instances for Dagger from a Provider of HomeService: create wraps the
 * provider, get resolves it, and newInstance calls the constructor.
 */
package com.belsarix.sportsbook.home.data;

import com.belsarix.sportsbook.home.data.network.HomeService;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeService> apiProvider;

  public HomeRepository_Factory(Provider<HomeService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    // The service is resolved here rather than in the constructor, so each get call yields a new
    // repository object.
    return newInstance(apiProvider.get());
  }

  public static HomeRepository_Factory create(Provider<HomeService> apiProvider) {
    return new HomeRepository_Factory(apiProvider);
  }

  public static HomeRepository newInstance(HomeService api) {
    return new HomeRepository(api);
  }
}
