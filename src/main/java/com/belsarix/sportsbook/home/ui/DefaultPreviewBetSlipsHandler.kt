/*
 * A bet-slip list callback that ignores its input and does nothing.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlip

object DefaultPreviewBetSlipsHandler: ((List<BetSlip>) -> Unit) {
    override fun invoke(betSlips: List<BetSlip>) {}
}
