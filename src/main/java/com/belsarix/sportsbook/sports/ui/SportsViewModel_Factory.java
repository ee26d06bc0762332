/*
 * Assembles the SportsViewModel from three dependencies: a MainAppModel, a use case for CMS sports
 * data, and a use case for fetching details by id. The three providers are stored at construction
 * and only dereferenced inside get(). get() passes them on in the order that newInstance() and the
 * view model constructor expect.
 */
package com.belsarix.sportsbook.sports.ui;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase;
import com.belsarix.sportsbook.sports.domain.GetSportsCMSDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SportsViewModel_Factory implements Factory<SportsViewModel> {
    private final Provider<MainAppModel> mainAppModelProvider;

    private final Provider<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider;

    private final Provider<GetDetailByIdUseCase> getDetailByIdUseCaseProvider;

    public SportsViewModel_Factory(Provider<MainAppModel> mainAppModelProvider,
                                   Provider<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider,
                                   Provider<GetDetailByIdUseCase> getDetailByIdUseCaseProvider) {
        this.mainAppModelProvider = mainAppModelProvider;
        this.getSportsCMSDataUseCaseProvider = getSportsCMSDataUseCaseProvider;
        this.getDetailByIdUseCaseProvider = getDetailByIdUseCaseProvider;
    }

    @Override 
    public SportsViewModel get() {
        // Each call resolves all three providers and constructs a new view model. How long that
        // view model lives is decided by whoever calls get(), not by this factory.
        return newInstance(mainAppModelProvider.get(), getSportsCMSDataUseCaseProvider.get(), getDetailByIdUseCaseProvider.get());
    }

    public static SportsViewModel_Factory create(Provider<MainAppModel> mainAppModelProvider,
                                                 Provider<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider,
                                                 Provider<GetDetailByIdUseCase> getDetailByIdUseCaseProvider) {
        return new SportsViewModel_Factory(mainAppModelProvider, getSportsCMSDataUseCaseProvider, getDetailByIdUseCaseProvider);
    }

    /**
     * Builds the view model directly from already-resolved objects, skipping the providers
     * entirely.
     */
    public static SportsViewModel newInstance(MainAppModel mainAppModel,
        GetSportsCMSDataUseCase getSportsCMSDataUseCase, GetDetailByIdUseCase getDetailByIdUseCase) {
        return new SportsViewModel(mainAppModel, getSportsCMSDataUseCase, getDetailByIdUseCase);
    }
}
