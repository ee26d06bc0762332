/*
 * Packages one IxsafenActivity action as a Runnable, so it can be handed to anything that takes a
 * Runnable and run later. Until the runnable is dropped, it keeps a strong reference to the
 * activity.
 */
package com.ixsafen.android.sdk.capture.ui;

/**
 * The kind picks one of five IxsafenActivity actions. Kinds 0 to 3 are listed, and any other value
 * runs v.
 */
public final class IxsafenActivityRunnable implements Runnable {
    public final IxsafenActivity activity;
    public final int kind;

    /**
     * Both fields are final, so the action chosen by the kind cannot change between construction
     * and run.
     */
    public IxsafenActivityRunnable(IxsafenActivity ixsafenActivity, int i) {
        this.kind = i;
        this.activity = ixsafenActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IxsafenActivity.q(this.activity);
                return;
            case 1:
                IxsafenActivity.r(this.activity);
                return;
            case 2:
                IxsafenActivity.y(this.activity);
                return;
            case 3:
                IxsafenActivity.j(this.activity);
                return;
            default:
                IxsafenActivity.v(this.activity);
                return;
        }
    }
}
