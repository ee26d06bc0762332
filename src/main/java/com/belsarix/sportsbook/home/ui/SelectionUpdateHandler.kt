/*
 * Forwards a tapped selection's fixture, price, league and main flag to the view model's selected
 * bets.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel

class SelectionUpdateHandler(private val mainAppViewModel: MainAppViewModel): ((Int, Int, Int, Boolean, String, Int) -> Unit) {
    override fun invoke(
        fixtureId: Int,
        priceId: Int,
        leagueId: Int,
        isMain: Boolean,
        selectionLabel: String,
        price: Int
    )  {
        // The label and price arguments are dropped, and an empty label and 0 are sent in their
        // place.
        mainAppViewModel.updateSelectedBets(fixtureId, priceId, leagueId, isMain, "", 0)
    }

}
