/*
 * Supplies a shared callback over a BetSlipFixture list; invoke accepts any list, empty included,
 * and ignores it.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

private object CloseBetSummaryFixturesHandler : Function1<List<BetSlipFixture>, Unit> {
    override fun invoke(it: List<BetSlipFixture>) {
    }
}
