/*
 * Supplies a shared BetSlip callback whose invoke ignores the slip it is given.
 */
package com.belsarix.sportsbook.mybets.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object MyBetsScreenPreviewBetHandler : Function1<BetSlip, Unit> {
    override fun invoke(it: BetSlip) {
    }
}
