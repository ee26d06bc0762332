/*
 * Closes the my account overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class MyAccountOverlayDismiss(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowMyAccountOverlay(false)
    }
}
