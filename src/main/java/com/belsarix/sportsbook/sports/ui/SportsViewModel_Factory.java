package com.belsarix.sportsbook.sports.ui;

import com.belsarix.sportsbook.MainAppModel;
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase;
import com.belsarix.sportsbook.sports.domain.GetSportsCMSDataUseCase;

import m7.a_2;

import dagger.internal.Factory;

/**
 * Builds the sports ViewModel from three providers; create() stores them without resolving any, so
 * lookup waits until get().
 */
public final class SportsViewModel_Factory implements Factory<SportsViewModel> {
    private final a_2<MainAppModel> mainAppModelProvider;

    private final a_2<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider;

    private final a_2<GetDetailByIdUseCase> getDetailByIdUseCaseProvider;

    public SportsViewModel_Factory(a_2<MainAppModel> mainAppModelProvider,
                                   a_2<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider,
                                   a_2<GetDetailByIdUseCase> getDetailByIdUseCaseProvider) {
        this.mainAppModelProvider = mainAppModelProvider;
        this.getSportsCMSDataUseCaseProvider = getSportsCMSDataUseCaseProvider;
        this.getDetailByIdUseCaseProvider = getDetailByIdUseCaseProvider;
    }

    /**
     * All three providers are queried on every call, so each call returns a new SportsViewModel
     * with freshly resolved dependencies.
     */
    @Override 
    public SportsViewModel get() {
        return newInstance(mainAppModelProvider.get(), getSportsCMSDataUseCaseProvider.get(), getDetailByIdUseCaseProvider.get());
    }

    public static SportsViewModel_Factory create(a_2<MainAppModel> mainAppModelProvider,
                                                 a_2<GetSportsCMSDataUseCase> getSportsCMSDataUseCaseProvider,
                                                 a_2<GetDetailByIdUseCase> getDetailByIdUseCaseProvider) {
        return new SportsViewModel_Factory(mainAppModelProvider, getSportsCMSDataUseCaseProvider, getDetailByIdUseCaseProvider);
    }

    /**
     * Parameters follow the SportsViewModel constructor order; use it when the dependencies are
     * already at hand.
     */
    public static SportsViewModel newInstance(MainAppModel mainAppModel,
        GetSportsCMSDataUseCase getSportsCMSDataUseCase, GetDetailByIdUseCase getDetailByIdUseCase) {
        return new SportsViewModel(mainAppModel, getSportsCMSDataUseCase, getDetailByIdUseCase);
    }
}
