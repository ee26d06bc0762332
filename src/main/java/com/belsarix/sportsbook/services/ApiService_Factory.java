/*
 * Builds ApiService objects from an ApiClient provider and a MainAppModel provider. The providers
 * are stored at construction and called only in get(), client first. Both results go to
 * newInstance, which calls the ApiService constructor with the client before the app model.
 */
package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MainAppModel> appModelProvider;

  public ApiService_Factory(Provider<ApiClient> apiClientProvider,
      Provider<MainAppModel> appModelProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appModelProvider = appModelProvider;
  }

  @Override
  public ApiService get() {
    // Each call runs both providers again and constructs a new ApiService.
    return newInstance(apiClientProvider.get(), appModelProvider.get());
  }

  public static ApiService_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<MainAppModel> appModelProvider) {
    return new ApiService_Factory(apiClientProvider, appModelProvider);
  }

  public static ApiService newInstance(ApiClient apiClient, MainAppModel appModel) {
    return new ApiService(apiClient, appModel);
  }
}
