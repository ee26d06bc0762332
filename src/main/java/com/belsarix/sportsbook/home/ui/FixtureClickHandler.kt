/*
 * Turns a fixture id into a modal overlay path on the home route, for example 42 becomes
 * fixture/42.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel

class FixtureClickHandler(private val mainAppViewModel: MainAppViewModel):
    ((Int) -> Unit) {
    override fun invoke(fixtureId: Int) {
        mainAppViewModel.addNestedOverlayMap("home", "modal", "fixture/$fixtureId")
    }

}
