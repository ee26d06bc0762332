/*
 * Produces GetLiveSportsUseCase objects from a SportsRepository provider. The repository is
 * resolved inside get(), not when the factory is built, so the factory can exist before any
 * repository does.
 */
package com.belsarix.sportsbook.sports.domain;

import com.belsarix.sportsbook.sports.data.SportsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetLiveSportsUseCase_Factory implements Factory<GetLiveSportsUseCase> {
    private final Provider<SportsRepository> repositoryProvider;

    public GetLiveSportsUseCase_Factory(Provider<SportsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override 
    public GetLiveSportsUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetLiveSportsUseCase_Factory create(Provider<SportsRepository> repositoryProvider) {
        return new GetLiveSportsUseCase_Factory(repositoryProvider);
    }

    /**
     * Static path for code that already holds a repository and needs no provider.
     */
    public static GetLiveSportsUseCase newInstance(SportsRepository repository) {
        return new GetLiveSportsUseCase(repository);
    }
}
