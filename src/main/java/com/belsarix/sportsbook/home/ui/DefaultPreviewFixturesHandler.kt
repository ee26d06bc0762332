/*
 * A fixture list callback that accepts any list, including an empty one, and does nothing.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

object DefaultPreviewFixturesHandler: ((List<BetSlipFixture>) -> Unit) {
    override fun invoke(fixtures: List<BetSlipFixture>) {}
}
