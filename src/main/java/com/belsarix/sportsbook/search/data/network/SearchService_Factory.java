/*
 * Builds SearchService objects from a MainAppModel provider and a CmsClient provider. The
 * constructor and create() only store the providers. get() calls each provider once, app model
 * first, and passes both results to newInstance, which calls the SearchService constructor in that
 * same argument order.
 */
package com.belsarix.sportsbook.search.data.network;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.CmsClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchService_Factory implements Factory<SearchService> {
  private final Provider<MainAppModel> appModelProvider;

  private final Provider<CmsClient> cmsClientProvider;

  public SearchService_Factory(Provider<MainAppModel> appModelProvider,
      Provider<CmsClient> cmsClientProvider) {
    this.appModelProvider = appModelProvider;
    this.cmsClientProvider = cmsClientProvider;
  }

  @Override
  public SearchService get() {
    // Both providers run on every call, so each SearchService gets whatever objects the providers
    // return at that moment.
    return newInstance(appModelProvider.get(), cmsClientProvider.get());
  }

  public static SearchService_Factory create(Provider<MainAppModel> appModelProvider,
      Provider<CmsClient> cmsClientProvider) {
    return new SearchService_Factory(appModelProvider, cmsClientProvider);
  }

  public static SearchService newInstance(MainAppModel appModel, CmsClient cmsClient) {
    return new SearchService(appModel, cmsClient);
  }
}
