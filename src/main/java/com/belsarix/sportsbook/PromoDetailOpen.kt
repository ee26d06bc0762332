/*
 * Shows the promo detail overlay, then asks the view model for the details matching the given
 * string.
 */
package com.belsarix.sportsbook

internal class PromoDetailOpen(
    private val viewModel: MainAppViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setShowPromoDetailOverlay(true)
        viewModel.getPromoDetail(it)
    }
}
