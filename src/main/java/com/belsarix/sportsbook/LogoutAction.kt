/*
 * Logs the user out through the view model, then disconnects its web socket.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class LogoutAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.logoutUser()
        viewModel.disconnectWebSocket()
    }
}
