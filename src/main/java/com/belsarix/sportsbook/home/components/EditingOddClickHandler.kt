package com.belsarix.sportsbook.home.components

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.ui.OddInfo
import t0.Y_2

private class EditingOddClickHandler(
    private val selectedOdds: List<BetSlipFixture>,
    private val editingOdd: Y_2,
    private val myMutableStringMap: MutableMap<BetSlipFixture, Y_2>,
    private val myMutableMap: MutableMap<BetSlipFixture, Y_2>,
    private val editingMain: Y_2
) : Function1<OddInfo, Unit> {
    override fun invoke(p1: OddInfo) {
        // A fixture matches only when its id, market id and selection id all equal the editing
        // odd's.
        val editOdd = selectedOdds.find {
            it.id == editingOddValue(editingOdd)?.fixtureId &&
                    it.marketId == editingOddValue(editingOdd)?.marketId &&
                    it.selectionId == editingOddValue(editingOdd)?.selectionId
        }

        // With no match the edit is dropped, yet the editing state below is still reset.
        editOdd?.let {
            acceptOddEdit(myMutableStringMap, myMutableMap, editingOdd, it)
        }
        setEditingOddValue(editingOdd, null)
        // Toggles rather than sets, so each call flips the main editing mode.
        setEditingMainValue(editingMain, !editingMainValue(editingMain))
    }
}
