/*
 * Accepts a list of BetSlip and ignores it, so calling it has no effect.
 */
package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlip

private object DefaultPreviewBetSlipsSink : Function1<List<BetSlip>, Unit> {
    override fun invoke(betSlips: List<BetSlip>) {
    }
}
