/*
 * Routes a click to one of two static LivenessConfirmationFragment handlers, chosen by the action
 * code. It passes along the stored fragment and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import android.view.View;

public final class LivenessConfirmationClickListener implements View.OnClickListener {
    public final int action;
    public final LivenessConfirmationFragment fragment;

    public LivenessConfirmationClickListener(LivenessConfirmationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects onConfirmationClick0; every other code goes to
        // onConfirmationClickDefault.
        switch (action) {
            case 0:
                LivenessConfirmationFragment.onConfirmationClick0(fragment, view);
                break;
            default:
                LivenessConfirmationFragment.onConfirmationClickDefault(fragment, view);
                break;
        }
    }
}
