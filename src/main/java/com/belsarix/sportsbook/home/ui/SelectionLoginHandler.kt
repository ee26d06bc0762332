/*
 * Handles a selection tap by asking for the login overlay. All six arguments are ignored.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel

class SelectionLoginHandler(private val mainAppViewModel: MainAppViewModel): ((Int, Int, Int, Boolean, String, Int) -> Unit) {
    override fun invoke(
        fixtureId: Int,
        priceId: Int,
        leagueId: Int,
        isMain: Boolean,
        selectionLabel: String,
        price: Int
    ) {
        mainAppViewModel.requestOverlay("login")
    }
}
