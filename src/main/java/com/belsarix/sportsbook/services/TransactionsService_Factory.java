package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import m7.a_2;

import dagger.internal.Factory;

/**
 * Builds TransactionsService from two providers; create() only stores them, and neither is
 * resolved until get().
 */
public final class TransactionsService_Factory implements Factory<TransactionsService> {
    private final a_2<TransactionsClient> transactionsClientProvider;

    private final a_2<MainAppModel> appModelProvider;

    public TransactionsService_Factory(a_2<TransactionsClient> transactionsClientProvider,
                                       a_2<MainAppModel> appModelProvider) {
        this.transactionsClientProvider = transactionsClientProvider;
        this.appModelProvider = appModelProvider;
    }

    /**
     * Queries both providers on every call and returns a new TransactionsService each time.
     */
    @Override 
    public TransactionsService get() {
        return newInstance(transactionsClientProvider.get(), appModelProvider.get());
    }

    public static TransactionsService_Factory create(a_2<TransactionsClient> transactionsClientProvider,
                                                     a_2<MainAppModel> appModelProvider) {
        return new TransactionsService_Factory(transactionsClientProvider, appModelProvider);
    }

    /**
     * Builds directly from dependencies that are already resolved.
     */
    public static TransactionsService newInstance(TransactionsClient transactionsClient,
        MainAppModel appModel) {
        return new TransactionsService(transactionsClient, appModel);
    }
}
