/*
 * Supplies a shared callback taking a BetSlipFixture list; invoke accepts any list, including an
 * empty one, and leaves it untouched.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

private object CloseBetSummaryNestedFixturesHandler : Function1<List<BetSlipFixture>, Unit> {
    override fun invoke(it: List<BetSlipFixture>) {
    }
}
