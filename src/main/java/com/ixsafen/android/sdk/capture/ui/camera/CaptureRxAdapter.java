/*
 * Adapts a Kotlin one-argument function to RxJava's Function, Consumer and Predicate, so one class
 * can replace many small lambdas. The action code fixed at construction chooses which static
 * helper receives the function and the emitted value. Most helpers live on CapturePresenter; codes
 * 0 and 1 go to CapturePresenter$uploadDocumentMedia$1 and code 2 to CaptureActivity. Each
 * interface method has its own switch with a default branch, so every code produces some call on
 * every interface. A code listed under one method still runs another method's default branch if
 * the adapter is used through that other method.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class CaptureRxAdapter implements Function, Consumer, Predicate {
    public final int action;
    /**
     * Passed unchanged to each helper; the adapter itself never invokes it.
     */
    public final Function1 function;

    public CaptureRxAdapter(Function1 function, int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        // Codes handled by apply or test (0, 6, 11, 15, 19, 20 and 26) are absent here. Used as a
        // Consumer, they go to acceptRxDefault, as do unlisted codes such as 27.
        switch (action) {
            case 1:
                CapturePresenter$uploadDocumentMedia$1.invokeConsumer(function, o);
                break;
            case 2:
                CaptureActivity.invokeConsumer(function, o);
                break;
            case 3:
                CapturePresenter.acceptRx3(function, o);
                break;
            case 4:
                CapturePresenter.acceptRx4(function, o);
                break;
            case 5:
                CapturePresenter.acceptRx5(function, o);
                break;
            case 7:
                CapturePresenter.acceptRx7(function, o);
                break;
            case 8:
                CapturePresenter.acceptRx8(function, o);
                break;
            case 9:
                CapturePresenter.acceptRx9(function, o);
                break;
            case 10:
                CapturePresenter.acceptRx10(function, o);
                break;
            case 12:
                CapturePresenter.acceptRx12(function, o);
                break;
            case 13:
                CapturePresenter.acceptRx13(function, o);
                break;
            case 14:
                CapturePresenter.acceptRx14(function, o);
                break;
            case 16:
                CapturePresenter.acceptRx16(function, o);
                break;
            case 17:
                CapturePresenter.acceptRx17(function, o);
                break;
            case 18:
                CapturePresenter.acceptRx18(function, o);
                break;
            case 21:
                CapturePresenter.acceptRx21(function, o);
                break;
            case 22:
                CapturePresenter.acceptRx22(function, o);
                break;
            case 23:
                CapturePresenter.acceptRx23(function, o);
                break;
            case 24:
                CapturePresenter.acceptRx24(function, o);
                break;
            case 25:
                CapturePresenter.acceptRx25(function, o);
                break;

            default:
                CapturePresenter.acceptRxDefault(function, o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Maps codes 0, 6, 11, 19, 20 and 26. For example, code 3, listed only under accept,
        // reaches applyRxDefault when the adapter is used as a Function.
        switch (action) {
            case 0:
                return CapturePresenter$uploadDocumentMedia$1.invokeFunction(function, o);
            case 6:
                return CapturePresenter.applyRx6(function, o);
            case 11:
                return CapturePresenter.applyRx11(function, o);
            case 19:
                return CapturePresenter.applyRx19(function, o);
            case 20:
                return CapturePresenter.applyRx20(function, o);
            case 26:
                return CapturePresenter.applyRx26(function, o);

            default:
                return CapturePresenter.applyRxDefault(function, o);
        }
    }

    @Override
    public boolean test(Object o) {
        // Only code 15 has its own predicate. Every other code, whatever it maps to elsewhere, is
        // tested by testRxDefault, whose boolean is returned unchanged.
        switch (action) {
            case 15:
                return CapturePresenter.testRx15(function, o);

            default:
                return CapturePresenter.testRxDefault(function, o);
        }
    }
}
