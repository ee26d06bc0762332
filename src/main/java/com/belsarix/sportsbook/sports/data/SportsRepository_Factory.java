/*
 * Creates a SportsRepository backed by a HomeService: get() asks the provider for the service and
 * hands it to newInstance(), which only calls the constructor.
 */
package com.belsarix.sportsbook.sports.data;

import com.belsarix.sportsbook.home.data.network.HomeService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SportsRepository_Factory implements Factory<SportsRepository> {
    private final Provider<HomeService> apiProvider;

    public SportsRepository_Factory(Provider<HomeService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override 
    public SportsRepository get() {
        // Builds a new repository per call, since this factory keeps no instance of its own.
        return newInstance(apiProvider.get());
    }

    public static SportsRepository_Factory create(Provider<HomeService> apiProvider) {
        return new SportsRepository_Factory(apiProvider);
    }

    public static SportsRepository newInstance(HomeService api) {
        return new SportsRepository(api);
    }
}
