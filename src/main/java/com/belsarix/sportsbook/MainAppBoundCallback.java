package com.belsarix.sportsbook;

import io.socket.emitter.Emitter.Listener;

/**
 * Like MainAppSwitchCallback, but passes the bound view model along with the event arguments.
 */
public final class MainAppBoundCallback implements Listener {
    public final int mode;
    public final MainAppViewModel viewModel;

    public MainAppBoundCallback(MainAppViewModel mainAppViewModel, int i) {
        this.mode = i;
        this.viewModel = mainAppViewModel;
    }

    @Override // events.Listener
    public final void call(Object... objArr) {
        // Mode 0 routes to the connect handler; any other value routes to the balance handler.
        switch (this.mode) {
            case 0:
                MainAppViewModel.onSocketConnect(this.viewModel, objArr);
                break;
            default:
                MainAppViewModel.onBalanceReturn(this.viewModel, objArr);
                break;
        }
    }
}
