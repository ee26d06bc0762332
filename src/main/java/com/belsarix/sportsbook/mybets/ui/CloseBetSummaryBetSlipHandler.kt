/*
 * Supplies a shared BetSlip callback whose invoke accepts a slip and does nothing with it.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object CloseBetSummaryBetSlipHandler : Function1<BetSlip, Unit> {
    override fun invoke(it: BetSlip) {
    }
}
