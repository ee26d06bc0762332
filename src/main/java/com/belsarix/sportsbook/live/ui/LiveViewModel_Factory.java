/*
 * Builds LiveViewModel objects from two providers, one for live sports and one for live fixtures.
 * The constructor and create() only store the providers. Each get() pulls one value from the
 * sports provider, then one from the fixtures provider, and passes both to newInstance, which
 * calls the LiveViewModel constructor. Callers that already hold both use cases can call
 * newInstance directly.
 */
package com.belsarix.sportsbook.live.ui;

import com.belsarix.sportsbook.home.domain.GetLiveFixturesUseCase;
import com.belsarix.sportsbook.sports.domain.GetLiveSportsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private final Provider<GetLiveSportsUseCase> getLiveSportsUseCaseProvider;

  private final Provider<GetLiveFixturesUseCase> getLiveFixturesUseCaseProvider;

  public LiveViewModel_Factory(Provider<GetLiveSportsUseCase> getLiveSportsUseCaseProvider,
      Provider<GetLiveFixturesUseCase> getLiveFixturesUseCaseProvider) {
    this.getLiveSportsUseCaseProvider = getLiveSportsUseCaseProvider;
    this.getLiveFixturesUseCaseProvider = getLiveFixturesUseCaseProvider;
  }

  @Override
  public LiveViewModel get() {
    // The providers are only called here, so building the factory does not build either use case.
    return newInstance(getLiveSportsUseCaseProvider.get(), getLiveFixturesUseCaseProvider.get());
  }

  public static LiveViewModel_Factory create(
      Provider<GetLiveSportsUseCase> getLiveSportsUseCaseProvider,
      Provider<GetLiveFixturesUseCase> getLiveFixturesUseCaseProvider) {
    return new LiveViewModel_Factory(getLiveSportsUseCaseProvider, getLiveFixturesUseCaseProvider);
  }

  public static LiveViewModel newInstance(GetLiveSportsUseCase getLiveSportsUseCase,
      GetLiveFixturesUseCase getLiveFixturesUseCase) {
    return new LiveViewModel(getLiveSportsUseCase, getLiveFixturesUseCase);
  }
}
