/*
 * Builds MainAppViewModel from fourteen dependencies, each pulled from its own Provider. create or
 * the constructor stores the providers without touching them. get then calls every provider once,
 * casts each result to its parameter type and passes all fourteen to newInstance, which invokes
 * the MainAppViewModel constructor. Each get therefore returns a new view model, while whether its
 * dependencies are shared depends on the providers. newInstance can also be called directly with
 * ready-made objects, skipping the providers.
 */
package com.belsarix.sportsbook;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsarix.sportsbook.home.domain.GetBuilderOptionsUseCase;
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase;
import com.belsarix.sportsbook.home.domain.GetPromoDetailUseCase;
import com.belsarix.sportsbook.home.domain.GetPromosUseCase;
import com.belsarix.sportsbook.home.domain.LightSearchUseCase;
import com.belsarix.sportsbook.home.domain.LogoutPlayerUseCase;
import com.belsarix.sportsbook.services.ApiService;
import com.belsarix.sportsbook.services.AuthService;
import com.belsarix.sportsbook.services.BetSlipService;
import com.belsarix.sportsbook.services.CmsService;
import com.belsarix.sportsbook.services.TransactionsService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MainAppViewModel_Factory implements Factory {
  /**
   * The providers are raw types, so the compiler does not check what they supply; the casts in get
   * are the only type check.
   */
  private final Provider contextProvider;

  private final Provider mainAppModelProvider;

  private final Provider sharedPreferencesProvider;

  private final Provider getDetailByIdProvider;

  private final Provider logoutPlayerUseCaseProvider;

  private final Provider lightSearchUseCaseProvider;

  private final Provider getBuilderOptionsUseCaseProvider;

  private final Provider getPromosUseCaseProvider;

  private final Provider getPromoDetailUseCaseProvider;

  private final Provider cmsServiceProvider;

  private final Provider betSlipServiceProvider;

  private final Provider authServiceProvider;

  private final Provider apiServiceProvider;

  private final Provider transactionsServiceProvider;

  /**
   * No null or type checks happen here. A null provider surfaces as a NullPointerException in get,
   * and a wrong one as a ClassCastException.
   */
  public MainAppViewModel_Factory(Provider contextProvider,
      Provider mainAppModelProvider,
      Provider sharedPreferencesProvider,
      Provider getDetailByIdProvider,
      Provider logoutPlayerUseCaseProvider,
      Provider lightSearchUseCaseProvider,
      Provider getBuilderOptionsUseCaseProvider,
      Provider getPromosUseCaseProvider,
      Provider getPromoDetailUseCaseProvider,
      Provider cmsServiceProvider, Provider betSlipServiceProvider,
      Provider authServiceProvider, Provider apiServiceProvider,
      Provider transactionsServiceProvider) {
    this.contextProvider = contextProvider;
    this.mainAppModelProvider = mainAppModelProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getDetailByIdProvider = getDetailByIdProvider;
    this.logoutPlayerUseCaseProvider = logoutPlayerUseCaseProvider;
    this.lightSearchUseCaseProvider = lightSearchUseCaseProvider;
    this.getBuilderOptionsUseCaseProvider = getBuilderOptionsUseCaseProvider;
    this.getPromosUseCaseProvider = getPromosUseCaseProvider;
    this.getPromoDetailUseCaseProvider = getPromoDetailUseCaseProvider;
    this.cmsServiceProvider = cmsServiceProvider;
    this.betSlipServiceProvider = betSlipServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.transactionsServiceProvider = transactionsServiceProvider;
  }

  @Override
  public MainAppViewModel get() {
    // Arguments are evaluated left to right, so a failing provider stops the build after the
    // earlier providers have already run. Example: with authServiceProvider and apiServiceProvider
    // swapped in create, the code still compiles. The first eleven providers run, and then the
    // twelfth value, an ApiService, fails the AuthService cast.
    return newInstance((Context) contextProvider.get(), (MainAppModel) mainAppModelProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (GetDetailByIdUseCase) getDetailByIdProvider.get(), (LogoutPlayerUseCase) logoutPlayerUseCaseProvider.get(), (LightSearchUseCase) lightSearchUseCaseProvider.get(), (GetBuilderOptionsUseCase) getBuilderOptionsUseCaseProvider.get(), (GetPromosUseCase) getPromosUseCaseProvider.get(), (GetPromoDetailUseCase) getPromoDetailUseCaseProvider.get(), (CmsService) cmsServiceProvider.get(), (BetSlipService) betSlipServiceProvider.get(), (AuthService) authServiceProvider.get(), (ApiService) apiServiceProvider.get(), (TransactionsService) transactionsServiceProvider.get());
  }

  /**
   * Parameter order must match the constructor's. All fourteen share the raw Provider type, so a
   * transposed pair compiles and only fails later in get.
   */
  public static MainAppViewModel_Factory create(Provider contextProvider,
      Provider mainAppModelProvider,
      Provider sharedPreferencesProvider,
      Provider getDetailByIdProvider,
      Provider logoutPlayerUseCaseProvider,
      Provider lightSearchUseCaseProvider,
      Provider getBuilderOptionsUseCaseProvider,
      Provider getPromosUseCaseProvider,
      Provider getPromoDetailUseCaseProvider,
      Provider cmsServiceProvider, Provider betSlipServiceProvider,
      Provider authServiceProvider, Provider apiServiceProvider,
      Provider transactionsServiceProvider) {
    return new MainAppViewModel_Factory(contextProvider, mainAppModelProvider, sharedPreferencesProvider, getDetailByIdProvider, logoutPlayerUseCaseProvider, lightSearchUseCaseProvider, getBuilderOptionsUseCaseProvider, getPromosUseCaseProvider, getPromoDetailUseCaseProvider, cmsServiceProvider, betSlipServiceProvider, authServiceProvider, apiServiceProvider, transactionsServiceProvider);
  }

  /**
   * Typed parameters mean a transposed argument here fails to compile, unless the two types are
   * compatible; create gives no such check.
   */
  public static MainAppViewModel newInstance(Context context, MainAppModel mainAppModel,
      SharedPreferences sharedPreferences, GetDetailByIdUseCase getDetailByIdUseCase,
      LogoutPlayerUseCase logoutPlayerUseCase, LightSearchUseCase lightSearchUseCase,
      GetBuilderOptionsUseCase getBuilderOptionsUseCase, GetPromosUseCase getPromosUseCase,
      GetPromoDetailUseCase getPromoDetailUseCase, CmsService cmsService,
      BetSlipService betSlipService, AuthService authService, ApiService apiService,
      TransactionsService transactionsService) {
    return new MainAppViewModel(context, mainAppModel, sharedPreferences, getDetailByIdUseCase, logoutPlayerUseCase, lightSearchUseCase, getBuilderOptionsUseCase, getPromosUseCase, getPromoDetailUseCase, cmsService, betSlipService, authService, apiService, transactionsService);
  }
}
