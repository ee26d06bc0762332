/*
 * Hides the promos overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class PromosOverlayDismiss(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowPromosOverlay(false)
    }
}
