/*
 * Hides the promo detail overlay by setting its view-model flag to false.
 */
package com.belsarix.sportsbook

internal class PromoDetailDismiss(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShowPromoDetailOverlay(false)
    }
}
