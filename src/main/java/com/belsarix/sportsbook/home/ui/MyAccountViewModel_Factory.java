/*
 * Creates MyAccountViewModel instances from three raw Providers: a VerificationService, an
 * AuthService and an Android Context. get() fetches all three again on every call, casts them, and
 * passes them in that order to newInstance, which calls the constructor. create() only stores the
 * providers.
 */
package com.belsarix.sportsbook.home.ui;

import android.content.Context;

import com.belsarix.sportsbook.services.AuthService;
import com.belsarix.sportsbook.services.VerificationService;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountViewModel_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider apiAuthProvider;

  private final Provider contextProvider;

  // All three parameters share type Provider, so their order here must match create() and the
  // casts in get().
  public MyAccountViewModel_Factory(Provider apiProvider,
      Provider apiAuthProvider, Provider contextProvider) {
    this.apiProvider = apiProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // The field names do not name the types: apiProvider must yield a VerificationService and
    // apiAuthProvider an AuthService, and a mismatch fails only at this cast.
    return newInstance((VerificationService) apiProvider.get(), (AuthService) apiAuthProvider.get(),
        (Context) contextProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider apiProvider,
      Provider apiAuthProvider, Provider contextProvider) {
    return new MyAccountViewModel_Factory(apiProvider, apiAuthProvider, contextProvider);
  }

  public static MyAccountViewModel newInstance(VerificationService api, AuthService apiAuth,
      Context context) {
    return new MyAccountViewModel(api, apiAuth, context);
  }
}
