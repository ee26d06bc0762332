/*
 * Supplies a shared BetSlip callback whose invoke leaves the passed bet alone.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object MyBetsScreenBetRemoveHandler : Function1<BetSlip, Unit> {
    override fun invoke(bet: BetSlip) {
    }
}
