/*
 * Submits the given bet slip through the view model; the bet ticket calls it unless a price change
 * is waiting to be accepted.
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.data.network.response.BetSlip
import kotlin.jvm.internal.Lambda

internal class SubmitBetHandler(private val viewModel: MainAppViewModel) : Lambda<Unit>(1),
    Function1<BetSlip, Unit> {
    override fun invoke(slip: BetSlip) {
        viewModel.submitBet(slip)
    }
}
