/*
 * Renders BetConfirmationView with a one-element list holding a fixed BetSlip, plus
 * SampleBetConfirmationClose, needing no live data.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.Composable
import com.belsarix.sportsbook.home.components.BetConfirmationView
import com.belsarix.sportsbook.home.data.network.response.BetSlip

@Composable
internal fun SampleBetConfirmation() {
    BetConfirmationView(listOf(BetSlip(null, "right", null, null, 200.0)), SampleBetConfirmationClose)
}
