package com.belsarix.sportsbook;

import com.ixsafen.android.sdk.capture.Ixsafen;

public final class SportsbookApp extends Hilt_SportsbookApp {
    /**
     * super.onCreate injects fields before the Ixsafen process check runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Ixsafen.Companion.isIxsafenProcess(this);
    }
}
