/*
 * Combines two values through RxJava's BiFunction by delegating to
 * AccessibleDocumentCaptureUseCase. Kind 0 passes a held use case and two PositionResult values to
 * h. Any other kind treats the target as a Kotlin Function2 and hands it, with both raw values, to
 * m.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class SwitchingBiFunction implements BiFunction {
    public final int kind;
    public final Object target;

    public SwitchingBiFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The target's type depends on the kind: kind 0 needs an AccessibleDocumentCaptureUseCase,
        // and every other kind needs a Function2. A mismatch only surfaces as a ClassCastException
        // on the first apply.
        switch (this.kind) {
            case 0:
                AccessibleDocumentCaptureUseCase accessibleDocumentCaptureUseCase = (AccessibleDocumentCaptureUseCase) this.target;
                AccessibleDocumentCaptureUseCase.PositionResult positionResult = (AccessibleDocumentCaptureUseCase.PositionResult) obj;
                AccessibleDocumentCaptureUseCase.PositionResult positionResult2 = (AccessibleDocumentCaptureUseCase.PositionResult) obj2;
                return AccessibleDocumentCaptureUseCase.h(accessibleDocumentCaptureUseCase, positionResult, positionResult2);
            default:
                return AccessibleDocumentCaptureUseCase.m((Function2) this.target, obj, obj2);
        }
    }
}
