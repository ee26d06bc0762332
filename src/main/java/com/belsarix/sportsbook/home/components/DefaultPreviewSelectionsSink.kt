/*
 * Accepts a list of BetSlipFixture and ignores it, so calling it changes no state.
 */
package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

private object DefaultPreviewSelectionsSink : Function1<List<BetSlipFixture>, Unit> {
    override fun invoke(selections: List<BetSlipFixture>) {
    }
}
