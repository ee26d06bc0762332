/*
 * Routes a click to one of seven static handlers on ConfirmationStepButtons, picked by the action
 * code. It passes the held buttons object and the clicked view. Several listeners can share one
 * ConfirmationStepButtons instance, each built with its own code.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class ConfirmationButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmationStepButtons buttons;

    public ConfirmationButtonClickListener(ConfirmationStepButtons buttons, int action) {
        this.action = action;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 5 each have their own handler. Code 6 and any other value, negatives
        // included, reach onButtonClickDefault.
        switch (action) {
            case 0:
                ConfirmationStepButtons.onButtonClick0(buttons, view);
                break;
            case 1:
                ConfirmationStepButtons.onButtonClick1(buttons, view);
                break;
            case 2:
                ConfirmationStepButtons.onButtonClick2(buttons, view);
                break;
            case 3:
                ConfirmationStepButtons.onButtonClick3(buttons, view);
                break;
            case 4:
                ConfirmationStepButtons.onButtonClick4(buttons, view);
                break;
            case 5:
                ConfirmationStepButtons.onButtonClick5(buttons, view);
                break;
            default:
                ConfirmationStepButtons.onButtonClickDefault(buttons, view);
                break;
        }
    }
}
