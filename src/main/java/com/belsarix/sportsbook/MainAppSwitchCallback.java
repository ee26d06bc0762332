package com.belsarix.sportsbook;

import io.socket.emitter.Emitter.Listener;

/**
 * Needs no view model instance, since both targets are static calls.
 */
public final class MainAppSwitchCallback implements Listener {
    public final int mode;

    public MainAppSwitchCallback(int i) {
        this.mode = i;
    }

    @Override // events.Listener
    public final void call(Object... objArr) {
        // Mode 0 handles a disconnect; every other value is treated as a connect error.
        switch (this.mode) {
            case 0:
                MainAppViewModel.onSocketDisconnect(objArr);
                break;
            default:
                MainAppViewModel.onSocketConnectError(objArr);
                break;
        }
    }
}
