/*
 * Asks the view model for player data first, then hides the deposits overlay.
 */
package com.belsarix.sportsbook

internal class HideDepositsOverlayAfterPlayer(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getPlayer()
        viewModel.setShowDepositsOverlay(false)
    }
}
