package com.belsarix.sportsbook.components

import com.belsarix.sportsbook.home.data.network.response.MarketSelection

/** A fixture's odd tapped: (fixtureId, marketId, selectionId, selected, selectionLabel, sequence). */
typealias OnFixtureOddClicked = (Int, Int, Int, Boolean, String, Int) -> Unit

/** An odd cell tapped: the selection and whether it becomes selected. */
typealias OnOddClicked = (MarketSelection, Boolean) -> Unit
