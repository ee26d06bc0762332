/*
 * Adapts a Kotlin function to RxJava's Consumer, Function and BiFunction interfaces, so one class
 * can stand in for many small lambdas. The action code set at construction picks which static
 * helper on CapturePresenter, CaptureUploadService or NfcPropertiesService receives the function
 * and the emitted value. The stored function is cast to Function1 or Function2 at call time, so it
 * must match the interface the adapter is used through. accept handles codes 0–3 and 7–13, and
 * apply handles 4–6 and 14. Any other code reaches that method's default branch.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaptureFunctionAdapter implements Consumer, Function, BiFunction {
    public final int action;
    /**
     * Held as kotlin.Function so that both the one- and two-argument forms fit. Each method casts
     * it to the form it needs.
     */
    public final kotlin.Function function;

    public CaptureFunctionAdapter(kotlin.Function function, int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public Object apply(Object o, Object o1) {
        return CapturePresenter.applyBiFunction((Function2) function, o, o1);
    }

    @Override
    public void accept(Object o) {
        // Codes 4, 5, 6 and 14 have no case here. Used as a Consumer, they reach
        // CaptureUploadService.invokeConsumer.
        switch (action) {
            case 0:
                CapturePresenter.acceptFunction0((Function1) function, o);
                break;
            case 1:
                CapturePresenter.acceptFunction1((Function1) function, o);
                break;
            case 2:
                CapturePresenter.acceptFunction2((Function1) function, o);
                break;
            case 3:
                CapturePresenter.acceptFunction3((Function1) function, o);
                break;
            case 7:
                CapturePresenter.acceptFunction7((Function1) function, o);
                break;
            case 8:
                CapturePresenter.acceptFunction8((Function1) function, o);
                break;
            case 9:
                CapturePresenter.acceptFunction9((Function1) function, o);
                break;
            case 10:
                CapturePresenter.acceptFunction10((Function1) function, o);
                break;
            case 11:
                CapturePresenter.acceptFunction11((Function1) function, o);
                break;
            case 12:
                CapturePresenter.acceptFunction12((Function1) function, o);
                break;
            case 13:
                CapturePresenter.acceptFunction13((Function1) function, o);
                break;

            default:
                CaptureUploadService.invokeConsumer((Function1) function, o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Codes absent from this switch, such as 0 or 7, fall to
        // NfcPropertiesService.invokeFunction.
        switch (action) {
            case 4:
                return CapturePresenter.applyFunction4((Function1) function, o);
            case 5:
                return CapturePresenter.applyFunction5((Function1) function, o);
            case 6:
                return CapturePresenter.applyFunction6((Function1) function, o);
            case 14:
                return CaptureUploadService.invokeFunction((Function1) function, o);

            default:
                return NfcPropertiesService.invokeFunction((Function1) function, o);
        }
    }
}
