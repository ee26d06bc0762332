/*
 * Dispatches UI events by their type string, decoding colon-separated values and forwarding them
 * to the view model. It shares three Compose states with its caller: the bet-builder tab flag, the
 * last bet-builder context and the stored link-context pair. BuildSelectionClicked reuses the
 * context saved by an earlier BetBuilderRequest. Unknown types are treated as modal navigation.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.FixtureSelection
import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.NestedOverlayItem
import com.belsarix.sportsbook.components.generic.GenericEvent

import androidx.compose.runtime.MutableState

class GenericEventHandler(
    private val nestedItem: NestedOverlayItem,
    private val mainAppViewModel: MainAppViewModel,
    private val isBetBuilderSelected: MutableState<Boolean>,
    private val firstBetBuilderRequestLinkTuple: MutableState<Pair<String, String>?>,
    private val lastBetBuilderContext: MutableState<String>,
) : (GenericEvent) -> Unit {
    override fun invoke(event: GenericEvent) {
        when (event.type) {
            "FixtureSelectionClicked" -> {
                // Needs seven fields: fewer throw IndexOutOfBoundsException, and a non-numeric id
                // or odds throws NumberFormatException. For example 12:1:tpl:false:x:Home:2.5
                // gives odds 2.5.
                val values = event.value.split(":")
                val id = values[0].toInt()
                val sportId = values[1]
                val template = values[2]
                // Only the exact lowercase text true sets the remove flag.
                val removeRequest = values[3] == "true"
                val expandAll = values[4]
                val mappedName = values[5]
                val odds = values[6].toDouble()

                // Parsing the id and turning it back into a string normalises it, so 012 becomes
                // 12.
                val fixtureSelection = FixtureSelection(
                    id.toString(),
                    sportId,
                    template,
                    removeRequest,
                    expandAll,
                    mappedName,
                    odds,
                )
                mainAppViewModel.updateFixtureSelections(fixtureSelection)
            }

            "SelectionClicked" -> {
                // Six fields are required, and toBoolean reads the header as true for the word
                // true in any letter case.
                val fixtureId = event.value.split(":")[0].toInt()
                val tradingMarketId = event.value.split(":")[1].toInt()
                val group = event.value.split(":")[2].toInt()
                val header = event.value.split(":")[3].toBoolean()
                val selection = event.value.split(":")[4]
                val resultType = event.value.split(":")[5].toInt()
                // Without a current player nothing is recorded, and the login overlay is requested
                // instead.
                mainAppViewModel.currentPlayer.value?.let {
                    mainAppViewModel.updateSelectedBets(
                        fixtureId,
                        tradingMarketId,
                        group,
                        header,
                        selection,
                        resultType
                    )
                } ?: run { mainAppViewModel.requestOverlay("login") }
            }

            "SearchTermEntered" -> {
                mainAppViewModel.lightSearch(event.value, nestedItem.linkId)
            }

            "NormalTabSelected" -> {
                // Leaving the bet-builder tab clears the stored pair but keeps the last context.
                isBetBuilderSelected.value = false
                firstBetBuilderRequestLinkTuple.value = null
            }

            "BetBuilderRequest" -> {
                isBetBuilderSelected.value = true
                lastBetBuilderContext.value = event.value
                // Replaces any earlier link-context pair on every request.
                firstBetBuilderRequestLinkTuple.value = (
                    Pair(nestedItem.linkId, event.value)
                )
                mainAppViewModel.getBetBuilderOptions(nestedItem.linkId, event.value)
            }

            "BuildSelectionClicked" -> {
                val items = event.value.split(":")
                val id = items[0].toInt()
                val selectionId = items[1]
                val marketId = items[2]
                val header = items[3] == "true"
                // The period is optional and defaults to an empty string.
                val period = if (items.size > 4) items[4] else ""
                mainAppViewModel.updateBuildSelectedBets(
                    id,
                    selectionId,
                    marketId,
                    header,
                    period
                )
                // Options are refreshed with the context of the last BetBuilderRequest.
                mainAppViewModel.getBetBuilderOptions(
                    nestedItem.linkId,
                    lastBetBuilderContext.value
                )
            }

            else -> {
                // Other types carry a path, for example fixture:42 becomes fixture/42, after which
                // the link's detail data is reset.
                val fixturePath = event.value.replace(":", "/")
                mainAppViewModel.addNestedOverlayMap("home", "modal", fixturePath)
                mainAppViewModel.resetDetailData(nestedItem.linkId)
            }
        }
    }

}
