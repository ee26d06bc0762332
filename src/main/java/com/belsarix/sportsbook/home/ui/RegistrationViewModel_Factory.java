package com.belsarix.sportsbook.home.ui;

import com.belsarix.sportsbook.home.domain.RegisterUseCase;
import com.belsarix.sportsbook.home.domain.VerifyOtpUseCase;

import m7.a_2;

import w6.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_Factory implements b_2 {
  private final a_2 registerUseCaseProvider;

  private final a_2 verifyOtpUseCaseProvider;

  // Both arguments share type a_2; swapping them compiles but fails at the casts in get().
  public RegistrationViewModel_Factory(a_2 registerUseCaseProvider,
      a_2 verifyOtpUseCaseProvider) {
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The registration use case is resolved before the OTP one; both providers are read on each
    // call, so every get() builds a fresh RegistrationViewModel.
    return newInstance((RegisterUseCase) registerUseCaseProvider.get(),
        (VerifyOtpUseCase) verifyOtpUseCaseProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      a_2 registerUseCaseProvider,
      a_2 verifyOtpUseCaseProvider) {
    return new RegistrationViewModel_Factory(registerUseCaseProvider, verifyOtpUseCaseProvider);
  }

  public static RegistrationViewModel newInstance(RegisterUseCase registerUseCase,
      VerifyOtpUseCase verifyOtpUseCase) {
    return new RegistrationViewModel(registerUseCase, verifyOtpUseCase);
  }
}
