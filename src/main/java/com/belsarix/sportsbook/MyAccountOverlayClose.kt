/*
 * Closes the my account overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class MyAccountOverlayClose(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowMyAccountOverlay(false)
    }
}
