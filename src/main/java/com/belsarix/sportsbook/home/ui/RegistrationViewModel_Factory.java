/*
 * Creates RegistrationViewModel instances from raw Providers of a RegisterUseCase and a
 * VerifyOtpUseCase. get() asks both providers on every call, casts each result, and passes them to
 * newInstance, which calls the constructor. create() only wraps the two providers, and newInstance
 * accepts ready use cases.
 */
package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.home.domain.RegisterUseCase;
import com.belsarix.sportsbook.home.domain.VerifyOtpUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_Factory implements Factory {
  private final Provider registerUseCaseProvider;

  private final Provider verifyOtpUseCaseProvider;

  // Both arguments share type Provider; swapping them compiles but fails at the casts in get().
  public RegistrationViewModel_Factory(Provider registerUseCaseProvider,
      Provider verifyOtpUseCaseProvider) {
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The register use case is fetched before the OTP one, and both are fetched again on each
    // call, so two view models share a use case only if its provider returns a shared object.
    return newInstance((RegisterUseCase) registerUseCaseProvider.get(),
        (VerifyOtpUseCase) verifyOtpUseCaseProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider registerUseCaseProvider,
      Provider verifyOtpUseCaseProvider) {
    return new RegistrationViewModel_Factory(registerUseCaseProvider, verifyOtpUseCaseProvider);
  }

  public static RegistrationViewModel newInstance(RegisterUseCase registerUseCase,
      VerifyOtpUseCase verifyOtpUseCase) {
    return new RegistrationViewModel(registerUseCase, verifyOtpUseCase);
  }
}
