/*
 * Bridges a Kotlin Function1 to RxJava's Function and Consumer. The kind chooses which static
 * helper on NfcDataService, IxsafenPresenter, IxsafenSplashActivity or IxsafenPresenterInitializer
 * receives the wrapped function and the incoming value. accept and apply list different kinds, so
 * the caller has to pair each kind with the interface the object is registered under.
 */
package com.ixsafen.android.sdk.capture.ui;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Function, Consumer {
    public final Function1 function;
    public final int kind;

    public Function1Consumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1 to 5 and 9 are listed. Any other value, including 0, 6, 7 or 8, runs
        // IxsafenSplashActivity.g.
        switch (this.kind) {
            case 1:
                NfcDataService.b(this.function, obj);
                return;
            case 2:
                NfcDataService.a(this.function, obj);
                return;
            case 3:
                NfcDataService.c(this.function, obj);
                return;
            case 4:
                NfcDataService.d(this.function, obj);
                return;
            case 5:
                IxsafenPresenter.c(this.function, obj);
                return;
            case 9:
                IxsafenSplashActivity.h(this.function, obj);
                return;
            default:
                IxsafenSplashActivity.g(this.function, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0, 6 and 7 are listed. Any other value, for example 1 or 8, goes to
        // IxsafenPresenterInitializer.b.
        switch (this.kind) {
            case 0:
                return IxsafenPresenterInitializer$initialize$2.a(this.function, obj);
            case 6:
                return IxsafenPresenterInitializer.c(this.function, obj);
            case 7:
                return IxsafenPresenterInitializer.a(this.function, obj);
            default:
                return IxsafenPresenterInitializer.b(this.function, obj);
        }
    }
}
