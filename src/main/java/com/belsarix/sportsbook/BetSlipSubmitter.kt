/*
 * Posts a bet slip built from the given fixtures and rebuilds the selection state from the
 * server's reply. Fixtures in the reply are sorted by leg into regular, build and augmentation
 * lists. Regular legs also fill a map from a key built from id, market id and selection id to
 * decimal odds. A reply without fixtures clears every selection list and map. A null reply instead
 * triggers getBetSlip().
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

public suspend fun MainAppViewModel.submitBetSlip(betSlipFixtures: List<BetSlipFixture>){
    var betSlip: BetSlip = BetSlip(null, "right", betSlipFixtures, null, null)
    var postedBetSlip = betSlipService.postBetSlip(betSlip)
    if (postedBetSlip != null) {
        var initialPostedBetSlipMap: MutableMap<String, Double> = mutableMapOf<String, Double>()
        if (!postedBetSlip.fixtures.isNullOrEmpty()) {
            var selectedBuildOdds = mutableListOf<BetSlipFixture>()
            var selectedOdds = mutableListOf<BetSlipFixture>()
            var selectedFixtureOdds = mutableListOf<BetSlipFixture>()
            // Sort the posted fixtures by their leg type
            postedBetSlip.fixtures.forEach({ fixture: BetSlipFixture ->
                when (fixture.leg) {
                    "regular" -> selectedOdds.add(fixture)
                    "build" -> selectedBuildOdds.add(fixture)
                    "augmentation" -> selectedFixtureOdds.add(fixture)
                    else -> System.out.print("not implemented")
                }
            })
            var selectedOddIds = mutableListOf<Int>()
            var selectedSelectionIds = mutableListOf<Int>()
            selectedOdds.forEach({ fixture: BetSlipFixture ->
                selectedOddIds.add(fixture.id!!)
                selectedSelectionIds.add(fixture.selectionId!!)
                // The parts are joined with no separator, so id 12, market 3 and selection 45 give
                // "12345"; missing odds are stored as 0.0.
                initialPostedBetSlipMap["${fixture.id}${fixture.marketId}${fixture.selectionId}"] = fixture.decimal ?: 0.0
            })
            // This branch leaves _selectedOddsMap and _selectedBuildOddsMap as they were, while
            // the empty branch below clears them.
            _selectedBuildOdds.value = selectedBuildOdds
            _selectedOdds.value = selectedOdds
            _selectedFixtureOdds.value = selectedFixtureOdds
        } else {
            _selectedOdds.value = mutableListOf<BetSlipFixture>()
            _selectedOddsMap.value = mutableMapOf()
            _selectedBuildOdds.value = mutableListOf<BetSlipFixture>()
            _selectedBuildOddsMap.value = mutableMapOf<Int, MutableMap<String, MutableMap<String, String>>>()
            _selectedFixtureSelections.value = mutableListOf()
            _selectedFixtureOdds.value = mutableListOf<BetSlipFixture>()
        }

        // Runs for every non-null reply and resets the change flag along with the fresh odds map.
        _hasInitialValuesChanged.value = false
        _initialPostedBetSlipMap.value = initialPostedBetSlipMap
    } else {
        println("Error 406")
        // A null result from postBetSlip leads to reloading the slip.
        getBetSlip()
    }
}
