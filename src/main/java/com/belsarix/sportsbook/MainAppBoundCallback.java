package com.belsarix.sportsbook;

import io.socket.emitter.Emitter.Listener;

/**
 * Like MainAppSwitchCallback, but passes the bound view model along with the event arguments.
 */
public final class MainAppBoundCallback implements Listener {
    public final int mode;
    public final MainAppViewModel viewModel;

    public MainAppBoundCallback(MainAppViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // Emitter.Listener
    public final void call(Object... args) {
        // Mode 0 routes to the connect handler; any other value routes to the balance handler.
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
