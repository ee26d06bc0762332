/*
 * Routes a click to a static CaptureActivity handler picked by the action code given at
 * construction, passing the stored activity and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class CaptureActivityClickListener implements View.OnClickListener {
    public final int action;
    public final CaptureActivity activity;

    public CaptureActivityClickListener(CaptureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes to onViewClick0. Any other code falls through to onViewClickDefault.
        switch (action) {
            case 0:
                CaptureActivity.onViewClick0(activity, view);
                break;
            default:
                CaptureActivity.onViewClickDefault(activity, view);
                break;
        }
    }
}
