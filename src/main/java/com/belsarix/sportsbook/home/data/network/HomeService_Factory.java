/*
 * Builds HomeService instances for Dagger from four providers: an Android Context, the app model,
 * a CMS client and an auth client. create and the constructor only store the providers. get
 * resolves all four and hands them to newInstance, which can also be called directly when the
 * dependencies are already at hand.
 */
package com.belsarix.sportsbook.home.data.network;

import android.content.Context;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.AuthClient;
import com.belsarix.sportsbook.services.CmsClient;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeService_Factory implements Factory<HomeService> {
  // None of the four providers is resolved until get runs, so building the factory does not create
  // any dependency.
  private final Provider<Context> contextProvider;

  private final Provider<MainAppModel> appModelProvider;

  private final Provider<CmsClient> cmsClientProvider;

  private final Provider<AuthClient> authClientProvider;

  public HomeService_Factory(Provider<Context> contextProvider, Provider<MainAppModel> appModelProvider,
      Provider<CmsClient> cmsClientProvider, Provider<AuthClient> authClientProvider) {
    this.contextProvider = contextProvider;
    this.appModelProvider = appModelProvider;
    this.cmsClientProvider = cmsClientProvider;
    this.authClientProvider = authClientProvider;
  }

  // Every call resolves each provider again and builds a new HomeService.
  @Override
  public HomeService get() {
    // Argument order follows the HomeService constructor: context, app model, CMS client, auth
    // client.
    return newInstance(contextProvider.get(), appModelProvider.get(), cmsClientProvider.get(), authClientProvider.get());
  }

  public static HomeService_Factory create(Provider<Context> contextProvider,
      Provider<MainAppModel> appModelProvider, Provider<CmsClient> cmsClientProvider,
      Provider<AuthClient> authClientProvider) {
    return new HomeService_Factory(contextProvider, appModelProvider, cmsClientProvider, authClientProvider);
  }

  public static HomeService newInstance(Context context, MainAppModel appModel, CmsClient cmsClient,
      AuthClient authClient) {
    return new HomeService(context, appModel, cmsClient, authClient);
  }
}
