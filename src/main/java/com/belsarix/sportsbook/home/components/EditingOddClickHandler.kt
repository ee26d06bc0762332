/*
 * Finishes an odd edit. It looks in selectedOdds for the fixture whose id, marketId and
 * selectionId all match the OddInfo held in editingOdd. It commits that fixture through
 * acceptOddEdit with both stake maps, then clears editingOdd and flips editingMain.
 */
package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.ui.OddInfo
import androidx.compose.runtime.MutableState

private class EditingOddClickHandler(
    private val selectedOdds: List<BetSlipFixture>,
    private val editingOdd: MutableState<OddInfo?>,
    private val stakeTexts: MutableMap<BetSlipFixture, MutableState<String>>,
    private val stakeAmounts: MutableMap<BetSlipFixture, MutableState<Double?>>,
    private val editingMain: MutableState<Boolean>
) : Function1<OddInfo, Unit> {
    override fun invoke(odd: OddInfo) {
        val editOdd = selectedOdds.find {
            it.id == editingOdd.value?.fixtureId &&
                    it.marketId == editingOdd.value?.marketId &&
                    it.selectionId == editingOdd.value?.selectionId
        }

        // When find returns null, acceptOddEdit is skipped, but editingOdd is still cleared and
        // editingMain still toggled below.
        editOdd?.let {
            acceptOddEdit(stakeTexts, stakeAmounts, editingOdd, it)
        }
        // This runs after acceptOddEdit, which is given editingOdd while it still holds the edited
        // odd.
        editingOdd.value = null
        editingMain.value = !editingMain.value
    }
}
