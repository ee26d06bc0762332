/*
 * Defers one of four jobs to a Runnable, picked by the action code. The target is cast to the type
 * that the chosen handler needs.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.validation.IxsafenCaptureValidationBubble;

public final class CaptureRunnable implements Runnable {
    public final int action;
    public final Object target;

    public CaptureRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            // Code 0 needs an IxsafenCaptureValidationBubble, 1 a CaptureActivity, 2 a
            // CapturePresenter, and any other code an OverlayTextView. A wrong target throws
            // ClassCastException on run.
            case 0:
                CaptureActivity.runOnValidationBubble((IxsafenCaptureValidationBubble) target);
                break;
            case 1:
                CaptureActivity.runOnActivity((CaptureActivity) target);
                break;
            case 2:
                CapturePresenter.runPendingTask((CapturePresenter) target);
                break;

            default:
                OverlayTextView.runOnOverlay((OverlayTextView) target);
                break;
        }
    }
}
