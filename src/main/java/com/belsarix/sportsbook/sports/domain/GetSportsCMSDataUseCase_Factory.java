/*
 * Builds GetSportsCMSDataUseCase instances on demand from a SportsRepository provider, in the same
 * shape as the live-sports use-case factory. create() and the public constructor are
 * interchangeable ways to wrap the provider.
 */
package com.belsarix.sportsbook.sports.domain;

import com.belsarix.sportsbook.sports.data.SportsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSportsCMSDataUseCase_Factory implements Factory<GetSportsCMSDataUseCase> {
    private final Provider<SportsRepository> repositoryProvider;

    public GetSportsCMSDataUseCase_Factory(Provider<SportsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override 
    public GetSportsCMSDataUseCase get() {
        // The repository is looked up on every call, and a new use case wraps it.
        return newInstance(repositoryProvider.get());
    }

    public static GetSportsCMSDataUseCase_Factory create(Provider<SportsRepository> repositoryProvider) {
        return new GetSportsCMSDataUseCase_Factory(repositoryProvider);
    }

    public static GetSportsCMSDataUseCase newInstance(SportsRepository repository) {
        return new GetSportsCMSDataUseCase(repository);
    }
}
