package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.widget.IxsafenButton;

/**
 * Deferred work on one IxsafenButton. Code 0 runs one handler and any other code runs the default.
 */
public final class ConfirmationButtonRunnable implements Runnable {
    public final int action;
    public final IxsafenButton button;

    public ConfirmationButtonRunnable(int action, IxsafenButton button) {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ConfirmationStepButtons.runOnButton0(button);
                break;
            default:
                ConfirmationStepButtons.runOnButtonDefault(button);
                break;
        }
    }
}
