/*
 * Routes fragment results and activity results back to static handlers on the SDK's activities, so
 * one listener class can be registered for many result keys. Each instance pairs an activity with
 * a kind. onFragmentResult uses the kind to choose among ten IxsafenActivity handlers, while
 * onActivityResult sends everything to IxsafenSplashActivity. An instance used as a
 * FragmentResultListener must therefore hold an IxsafenActivity, and one used as an
 * ActivityResultCallback must hold an IxsafenSplashActivity.
 */
package com.ixsafen.android.sdk.capture.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentResultListener;

public final class IxsafenActivityCallback implements FragmentResultListener, ActivityResultCallback {
    /**
     * The activity is stored without a cast. The cast happens inside each callback, so registering
     * the wrong activity goes unnoticed until the first result is delivered.
     */
    public final AppCompatActivity activity;
    public final int kind;

    /**
     * The kind is stored first and the activity second, but the constructor takes the activity
     * first, so call sites pass the activity and then the kind.
     */
    public IxsafenActivityCallback(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    /**
     * Every fragment-result kind casts to IxsafenActivity, so another AppCompatActivity fails here.
     * Kinds 0 to 8 are listed and any other value runs x. The request key and bundle pass through
     * unchanged.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                IxsafenActivity.t((IxsafenActivity) this.activity, str, bundle);
                return;
            case 1:
                IxsafenActivity.m((IxsafenActivity) this.activity, str, bundle);
                return;
            case 2:
                IxsafenActivity.o((IxsafenActivity) this.activity, str, bundle);
                return;
            case 3:
                IxsafenActivity.i((IxsafenActivity) this.activity, str, bundle);
                return;
            case 4:
                IxsafenActivity.p((IxsafenActivity) this.activity, str, bundle);
                return;
            case 5:
                IxsafenActivity.u((IxsafenActivity) this.activity, str, bundle);
                return;
            case 6:
                IxsafenActivity.n((IxsafenActivity) this.activity, str, bundle);
                return;
            case 7:
                IxsafenActivity.k((IxsafenActivity) this.activity, str, bundle);
                return;
            case 8:
                IxsafenActivity.w((IxsafenActivity) this.activity, str, bundle);
                return;
            default:
                IxsafenActivity.x((IxsafenActivity) this.activity, str, bundle);
                return;
        }
    }

    /**
     * The kind is ignored here. The activity must be an IxsafenSplashActivity and the result an
     * ActivityResult.
     */
    @Override
    public final void onActivityResult(Object obj) {
        IxsafenSplashActivity.i((IxsafenSplashActivity) this.activity, (ActivityResult) obj);
    }
}
