/*
 * Runs one of two VibratorService static methods on a held service as a Callable: kind 0 calls a,
 * and any other value calls b.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import java.util.concurrent.Callable;

public final class VibratorCallable implements Callable {
    public final int kind;
    public final VibratorService vibrator;

    /**
     * The service comes first and the kind second, the reverse of SwitchingCallable's constructor,
     * so call sites must not swap the arguments.
     */
    public VibratorCallable(VibratorService vibratorService, int i) {
        this.kind = i;
        this.vibrator = vibratorService;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return VibratorService.a(this.vibrator);
            default:
                return VibratorService.b(this.vibrator);
        }
    }
}
