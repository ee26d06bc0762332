/*
 * Closes the withdraw overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class WithdrawOverlayClose(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowWithdrawOverlay(false)
    }
}
