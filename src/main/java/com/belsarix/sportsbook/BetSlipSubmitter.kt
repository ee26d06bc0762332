package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

public suspend fun MainAppViewModel.submitBetSlip(betSlipFixtures: List<BetSlipFixture>){
   var betSlip: BetSlip = BetSlip(null, "right", betSlipFixtures, null, null)
   var postedBetSlip = betSlipService.postBetSlip(betSlip)
    if (postedBetSlip != null) {
   var initialPostedBetSlipMap: MutableMap<Int, Map<String, Int>> = mutableMapOf<Int, Map<String, Int>>()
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
            // Every regular leg must carry both an id and a selection id, or the !! throws.
            selectedOdds.forEach({ fixture: BetSlipFixture ->
                selectedOddIds.add(fixture.id!!)
                selectedSelectionIds.add(fixture.selectionId!!)
            })
            // This branch sets only the three lists; the maps and fixture selections keep their
            // values.
            _selectedBuildOdds.j(selectedBuildOdds)
            _selectedOdds.j(selectedOdds)
            _selectedFixtureOdds.j(selectedFixtureOdds)
        } else {
            // An empty or null fixture list resets all six selection states.
            _selectedOdds.j(mutableListOf<BetSlipFixture>())
            _selectedOddsMap.j(mutableMapOf<Int, Map<String, Int>>())
            _selectedBuildOdds.j(mutableListOf<BetSlipFixture>())
            _selectedBuildOddsMap.j(mutableMapOf<Int, MutableMap<String, MutableMap<String, String>>>())
            _selectedFixtureSelections.j(mutableListOf<BetSlipFixture>())
            _selectedFixtureOdds.j(mutableListOf<BetSlipFixture>())
        }

        // Runs for both branches, whatever the fixtures held.
        _hasInitialValuesChanged.j(false)
        _initialPostedBetSlipMap.j(initialPostedBetSlipMap)
    } else {
        // A null post response falls back to reloading the bet slip.
        println("Error 406")
        getBetSlip()
    }
}
