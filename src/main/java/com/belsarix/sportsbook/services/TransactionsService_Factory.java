/*
 * Builds a TransactionsService for the injection graph. Each get() call pulls a TransactionsClient
 * and a MainAppModel from the stored providers and passes them to the service constructor. No
 * instance is cached here, so any reuse comes from how the providers or callers scope it.
 */
package com.belsarix.sportsbook.services;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TransactionsService_Factory implements Factory<TransactionsService> {
    private final Provider<TransactionsClient> transactionsClientProvider;

    private final Provider<MainAppModel> appModelProvider;

    public TransactionsService_Factory(Provider<TransactionsClient> transactionsClientProvider,
                                       Provider<MainAppModel> appModelProvider) {
        this.transactionsClientProvider = transactionsClientProvider;
        this.appModelProvider = appModelProvider;
    }

    @Override 
    public TransactionsService get() {
        // The client is resolved before the app model, matching the positional order that
        // newInstance() and the constructor take.
        return newInstance(transactionsClientProvider.get(), appModelProvider.get());
    }

    public static TransactionsService_Factory create(Provider<TransactionsClient> transactionsClientProvider,
                                                     Provider<MainAppModel> appModelProvider) {
        return new TransactionsService_Factory(transactionsClientProvider, appModelProvider);
    }

    public static TransactionsService newInstance(TransactionsClient transactionsClient,
        MainAppModel appModel) {
        return new TransactionsService(transactionsClient, appModel);
    }
}
