/*
 * Routes a click to one of two static handlers on CaptureActivity, picked by the integer code
 * fixed at construction. The stored dialog and activity are passed along with the clicked view, so
 * one class can serve several bottom sheet buttons, each built with its own code.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;
    public final CaptureActivity activity;

    public BottomSheetClickListener(BottomSheetDialog dialog, CaptureActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects onBottomSheetClick0. Every other value, including negatives, falls to the
        // default handler.
        switch (action) {
            case 0:
                CaptureActivity.onBottomSheetClick0(dialog, activity, view);
                break;
            default:
                CaptureActivity.onBottomSheetClickDefault(dialog, activity, view);
                break;
        }
    }
}
