package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.FixtureSelection
import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.components.generic.GenericEvent

// Event values carry their fields separated by ':'.
class GenericEventHandler(private val mainAppViewModel: MainAppViewModel): ((GenericEvent) -> Unit) {
    override fun invoke(genericEvent: GenericEvent) {
        when(genericEvent.type){
            "FixtureSelectionClicked" -> {
                // Needs at least seven ':'-separated fields, and no field may itself contain ':',
                // or the fields shift and parsing fails or misreads.
                val selectionArgs = genericEvent.value.split(":")
                val fixtureSelection = FixtureSelection(
                    selectionArgs[0].toInt().toString(),
                    selectionArgs[1],
                    selectionArgs[2],
                    selectionArgs[3] == "true",
                    selectionArgs[4],
                    selectionArgs[5],
                    selectionArgs[6].toDouble()
                )
                mainAppViewModel.updateFixtureSelections(fixtureSelection)
            }
            "SelectionClicked" -> {
                // Needs six fields; fields one, two, three and six must parse as Int.
                val selectionArgs = genericEvent.value.split(":")
                val fixtureId = selectionArgs[0].toInt()
                val priceId = selectionArgs[1].toInt()
                val leagueId = selectionArgs[2].toInt()
                val isMain = selectionArgs[3].toBoolean()
                val selectionLabel = selectionArgs[4]
                val price = selectionArgs[5].toInt()
                // Without a current player no bet is recorded; the login overlay is requested
                // instead.
                if(mainAppViewModel.currentPlayer.value != null){
                    mainAppViewModel.updateSelectedBets(
                        fixtureId,
                        priceId,
                        leagueId,
                        isMain,
                        selectionLabel,
                        price
                    )
                } else {
                    mainAppViewModel.requestOverlay("login")
                }

            }
            "SearchTermEntered" -> {
                mainAppViewModel.lightSearch(genericEvent.value)
            }
            else -> {
                // Turns the value into a route, e.g. "sport:5" opens "sport/5"; the CMS data is
                // reset after the overlay is added.
                mainAppViewModel.addNestedOverlayMap("home", "modal", genericEvent.value.replace(":", "/"))
                mainAppViewModel.resetCMSData()
            }
        }


    }
}
