/*
 * Supplies a shared BetSlip callback; invoke receives a bet and does nothing.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object MyBetsScreenBetDetailsHandler : Function1<BetSlip, Unit> {
    override fun invoke(bet: BetSlip) {
    }
}
