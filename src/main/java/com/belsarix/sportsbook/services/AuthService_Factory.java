/*
 * Builds AuthService objects from an AuthClient provider and a MainAppModel provider. The
 * constructor and create() only store the providers. get() calls each once, auth client first, and
 * newInstance passes both to the AuthService constructor in that order.
 */
package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<AuthClient> authClientProvider;

  private final Provider<MainAppModel> appModelProvider;

  public AuthService_Factory(Provider<AuthClient> authClientProvider,
      Provider<MainAppModel> appModelProvider) {
    this.authClientProvider = authClientProvider;
    this.appModelProvider = appModelProvider;
  }

  @Override
  public AuthService get() {
    // Both providers run on every call, and each call constructs a new AuthService.
    return newInstance(authClientProvider.get(), appModelProvider.get());
  }

  public static AuthService_Factory create(Provider<AuthClient> authClientProvider,
      Provider<MainAppModel> appModelProvider) {
    return new AuthService_Factory(authClientProvider, appModelProvider);
  }

  public static AuthService newInstance(AuthClient authClient, MainAppModel appModel) {
    return new AuthService(authClient, appModel);
  }
}
