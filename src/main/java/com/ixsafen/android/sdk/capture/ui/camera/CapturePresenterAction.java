/*
 * Turns an object and an action code into an RxJava Action, so completion callbacks can share one
 * class. run() chooses among seven CapturePresenter handlers or a fallback. The presenter field is
 * untyped because its meaning depends on the code. For codes 0 through 6 it must be a
 * CapturePresenter; for any other code it must be a Kotlin Function0.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

public final class CapturePresenterAction implements Action {
    public final int action;
    /**
     * Cast in run(). An object that does not match the code throws ClassCastException when the
     * action fires.
     */
    public final Object presenter;

    public CapturePresenterAction(int action, Object presenter) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                CapturePresenter.onActionComplete0((CapturePresenter) presenter);
                break;
            case 1:
                CapturePresenter.onActionComplete1((CapturePresenter) presenter);
                break;
            case 2:
                CapturePresenter.onActionComplete2((CapturePresenter) presenter);
                break;
            case 3:
                CapturePresenter.onActionComplete3((CapturePresenter) presenter);
                break;
            case 4:
                CapturePresenter.onActionComplete4((CapturePresenter) presenter);
                break;
            case 5:
                CapturePresenter.onActionComplete5((CapturePresenter) presenter);
                break;
            case 6:
                CapturePresenter.onActionComplete6((CapturePresenter) presenter);
                break;

            default:
                // Here presenter holds a Function0. For example, code 7 hands it to invokeAction
                // instead of to a presenter method.
                CaptureUploadService.invokeAction((Function0) presenter);
                break;
        }
    }
}
