package com.belsarix.sportsbook.home.data;

import com.belsarix.sportsbook.home.data.network.HomeService;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepository_Factory implements b_2<HomeRepository> {
  private final a_2<HomeService> apiProvider;

  public HomeRepository_Factory(a_2<HomeService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static HomeRepository_Factory create(a_2<HomeService> apiProvider) {
    return new HomeRepository_Factory(apiProvider);
  }

  // Builds a repository directly from an existing HomeService without going through the provider.
  public static HomeRepository newInstance(HomeService api) {
    return new HomeRepository(api);
  }
}
