/*
 * Routes socket.io disconnect or connect-error events to static MainAppViewModel handlers without
 * holding any view model instance.
 */
package com.belsarix.sportsbook;

import io.socket.emitter.Emitter.Listener;

public final class SocketStatusListener implements Listener {
    public final int mode;

    public SocketStatusListener(int mode) {
        this.mode = mode;
    }

    @Override // Emitter.Listener
    public final void call(Object... args) {
        // Only mode 0 means disconnect; every other mode value reaches the connect-error handler.
        switch (this.mode) {
            case 0:
                MainAppViewModel.onSocketDisconnect(args);
                break;
            default:
                MainAppViewModel.onSocketConnectError(args);
                break;
        }
    }
}
