/*
 * Hides the registration overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class HideRegistrationOverlay(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowRegistrationOverlay(false)
    }
}
