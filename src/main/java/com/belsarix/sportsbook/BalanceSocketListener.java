/*
 * Adapts socket.io emitter events to static MainAppViewModel handlers, choosing the handler by an
 * integer mode fixed at construction and passing along the view model held by the listener.
 */
package com.belsarix.sportsbook;

import io.socket.emitter.Emitter.Listener;

/**
 * Like SocketStatusListener, but passes the bound view model along with the event arguments.
 */
public final class BalanceSocketListener implements Listener {
    public final int mode;
    public final MainAppViewModel viewModel;

    public BalanceSocketListener(MainAppViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // Emitter.Listener
    public final void call(Object... args) {
        // Mode 0 goes to the connect handler; any other value, such as 1 or -1, falls through to
        // the balance handler.
        switch (this.mode) {
            case 0:
                MainAppViewModel.onSocketConnect(this.viewModel, args);
                break;
            default:
                MainAppViewModel.onBalanceReturn(this.viewModel, args);
                break;
        }
    }
}
