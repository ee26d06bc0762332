package com.belsarix.sportsbook.home.ui;

import android.content.Context;

import com.belsarix.sportsbook.services.AuthService;
import com.belsarix.sportsbook.services.VerificationService;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountViewModel_Factory implements b_2 {
  private final a_2 apiProvider;

  private final a_2 apiAuthProvider;

  private final a_2 contextProvider;

  public MyAccountViewModel_Factory(a_2 apiProvider,
      a_2 apiAuthProvider, a_2 contextProvider) {
    this.apiProvider = apiProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Parameter names differ from the types: apiProvider must yield a VerificationService and
    // apiAuthProvider an AuthService. Swapping them compiles but fails at these casts.
    return newInstance((VerificationService) apiProvider.get(), (AuthService) apiAuthProvider.get(),
        (Context) contextProvider.get());
  }

  public static MyAccountViewModel_Factory create(a_2 apiProvider,
      a_2 apiAuthProvider, a_2 contextProvider) {
    return new MyAccountViewModel_Factory(apiProvider, apiAuthProvider, contextProvider);
  }

  // Static so a MyAccountViewModel can be built from already-resolved dependencies without a
  // factory.
  public static MyAccountViewModel newInstance(VerificationService api, AuthService apiAuth,
      Context context) {
    return new MyAccountViewModel(api, apiAuth, context);
  }
}
