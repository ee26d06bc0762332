/*
 * Supplies VerificationService instances by pulling an Android Context, a MainAppModel and a
 * VerificationClient from three providers on each get() call. The static create() wraps the
 * providers in a new factory. newInstance() lets code that already holds the three objects build
 * the service directly, without providers.
 */
package com.belsarix.sportsbook.services;

import android.content.Context;

import com.belsarix.sportsbook.MainAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerificationService_Factory implements Factory<VerificationService> {
    private final Provider<Context> contextProvider;

    private final Provider<MainAppModel> appModelProvider;

    private final Provider<VerificationClient> verificationClientProvider;

    public VerificationService_Factory(Provider<Context> contextProvider,
                                       Provider<MainAppModel> appModelProvider,
                                       Provider<VerificationClient> verificationClientProvider) {
        this.contextProvider = contextProvider;
        this.appModelProvider = appModelProvider;
        this.verificationClientProvider = verificationClientProvider;
    }

    @Override 
    public VerificationService get() {
        // All three providers are asked anew on every call and a new service is built each time.
        // Whether the Context or the model are shared depends only on how those providers are
        // scoped.
        return newInstance(contextProvider.get(), appModelProvider.get(), verificationClientProvider.get());
    }

    public static VerificationService_Factory create(Provider<Context> contextProvider,
                                                     Provider<MainAppModel> appModelProvider,
                                                     Provider<VerificationClient> verificationClientProvider) {
        return new VerificationService_Factory(contextProvider, appModelProvider, verificationClientProvider);
    }

    public static VerificationService newInstance(Context context, MainAppModel appModel,
        VerificationClient verificationClient) {
        return new VerificationService(context, appModel, verificationClient);
    }
}
