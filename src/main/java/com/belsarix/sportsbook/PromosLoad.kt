/*
 * Asks the view model to load promos each time it is invoked.
 */
package com.belsarix.sportsbook

internal class PromosLoad(
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getPromos()
    }
}
