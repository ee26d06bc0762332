/*
 * Supplies a shared BetSlip callback whose invoke ignores the given bet.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object MyBetsScreenBetCashOutHandler : Function1<BetSlip, Unit> {
    override fun invoke(bet: BetSlip) {
    }
}
