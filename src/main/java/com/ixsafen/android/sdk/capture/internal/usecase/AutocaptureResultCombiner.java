/*
 * Adapts AccessibleDocumentCaptureUseCase.a to RxJava's BiFunction so that two AutocaptureResult
 * values can be merged into one. Both inputs must be AutocaptureResult, or the casts throw.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;

public final class AutocaptureResultCombiner implements BiFunction {
    public AutocaptureResultCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return AccessibleDocumentCaptureUseCase.a((AccessibleDocumentCaptureUseCase.AutocaptureResult) obj, (AccessibleDocumentCaptureUseCase.AutocaptureResult) obj2);
    }
}
