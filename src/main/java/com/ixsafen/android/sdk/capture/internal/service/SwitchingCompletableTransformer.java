/*
 * Turns one Completable into another by passing it to one of two static methods, together with the
 * target cast to that method's owner. This lets the object be used wherever RxJava takes a
 * CompletableTransformer.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import com.ixsafen.android.sdk.capture.network.error.ErrorHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;

public final class SwitchingCompletableTransformer implements CompletableTransformer {
    public final int kind;
    public final Object target;

    public SwitchingCompletableTransformer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final CompletableSource apply(Completable completable) {
        // Only kind 0 goes to AnnouncementService. Every other value, including 1 or -1, treats
        // target as an ErrorHandler, so a mismatched target throws ClassCastException when apply
        // runs.
        switch (this.kind) {
            case 0:
                return AnnouncementService.e((AnnouncementService) this.target, completable);
            default:
                return ErrorHandler.c((ErrorHandler) this.target, completable);
        }
    }
}
