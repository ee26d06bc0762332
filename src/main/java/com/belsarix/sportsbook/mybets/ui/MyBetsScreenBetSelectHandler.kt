/*
 * Supplies a shared BetSlip callback; invoking it with a bet has no effect.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object MyBetsScreenBetSelectHandler : Function1<BetSlip, Unit> {
    override fun invoke(bet: BetSlip) {
    }
}
