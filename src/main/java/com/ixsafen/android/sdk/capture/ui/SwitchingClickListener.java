/*
 * Dispatches a view click by kind. Kind 0 casts the held fragment to BulletedMessageFragment and
 * calls its onNextClicked method. Any other kind casts the fragment to MessageFragment and calls
 * MessageFragment.f with the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui;

import android.view.View;

public final class SwitchingClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public SwitchingClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast runs on each click, so a fragment that does not match its kind throws
        // ClassCastException on the first tap, not when the listener is attached.
        switch (this.kind) {
            case 0:
                ((BulletedMessageFragment) this.fragment).onNextClicked$ixsafen_capture_sdk_core_release(view);
                return;
            default:
                MessageFragment.f((MessageFragment) this.fragment, view);
                return;
        }
    }
}
