package com.belsarix.sportsbook

internal class PromoDetailOpen(
    private val viewModel: MainAppViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.showPromoDetailOverlay = true
        viewModel.getPromoDetail(it)
    }
}
