/*
 * Predicate that matches a bet slip fixture when its id, market id and selection id all equal
 * those of the odd to delete.
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

internal class OddToDeleteMatcher(private val oddToDelete: BetSlipFixture) :
    (BetSlipFixture) -> Boolean {
    public override fun invoke(it: BetSlipFixture): Boolean {
        return it.id == oddToDelete.id && it.marketId == oddToDelete.marketId && it.selectionId == oddToDelete.selectionId;
    }
}
