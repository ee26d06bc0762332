package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import androidx.compose.runtime.MutableState

private class DisplaySelectionsCloseHandler(
    private val selectedOdds: List<BetSlipFixture>,
    private val displaySelections: MutableState<Boolean>,
    private val onCloseClicked: (List<BetSlipFixture>) -> Unit
) : Function1<List<BetSlipFixture>, Unit> {
    override fun invoke(odds: List<BetSlipFixture>) {
        // Checks the captured selectedOdds, not odds, and clears the flag before the callback runs.
        if (selectedOdds.size < 3) displaySelections.value = false
        onCloseClicked.invoke(odds)
    }
}
