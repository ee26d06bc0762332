/*
 * Hides the deposits overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class HideDepositsOverlay(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowDepositsOverlay(false)
    }
}
