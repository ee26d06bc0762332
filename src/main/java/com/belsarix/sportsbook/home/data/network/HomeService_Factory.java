package com.belsarix.sportsbook.home.data.network;

import android.content.Context;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.services.AuthClient;
import com.belsarix.sportsbook.services.CmsClient;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeService_Factory implements b_2<HomeService> {
  private final a_2<Context> contextProvider;

  private final a_2<MainAppModel> appModelProvider;

  private final a_2<CmsClient> cmsClientProvider;

  private final a_2<AuthClient> authClientProvider;

  public HomeService_Factory(a_2<Context> contextProvider, a_2<MainAppModel> appModelProvider,
      a_2<CmsClient> cmsClientProvider, a_2<AuthClient> authClientProvider) {
    this.contextProvider = contextProvider;
    this.appModelProvider = appModelProvider;
    this.cmsClientProvider = cmsClientProvider;
    this.authClientProvider = authClientProvider;
  }

  @Override
  public HomeService get() {
    // Argument order must match the HomeService constructor: context, app model, CMS client, auth
    // client. Reordering same-typed providers here would compile silently wrong.
    return newInstance(contextProvider.get(), appModelProvider.get(), cmsClientProvider.get(), authClientProvider.get());
  }

  public static HomeService_Factory create(a_2<Context> contextProvider,
      a_2<MainAppModel> appModelProvider, a_2<CmsClient> cmsClientProvider,
      a_2<AuthClient> authClientProvider) {
    return new HomeService_Factory(contextProvider, appModelProvider, cmsClientProvider, authClientProvider);
  }

  public static HomeService newInstance(Context context, MainAppModel appModel, CmsClient cmsClient,
      AuthClient authClient) {
    return new HomeService(context, appModel, cmsClient, authClient);
  }
}
