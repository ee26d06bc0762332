/*
 * A no-argument callback whose invoke does nothing.
 */
package com.belsarix.sportsbook

internal object ConnectWebSocketCallback : Function0<Unit> {
    public override fun invoke() {
        return;
    }
}
