/*
 * Loads bet builder options for a detail id and stores the returned components under that id. It
 * collects the market keys already picked for the fixture from selectedBuildOddsMap, joins them
 * into one request string, and passes that with the context to getBuilderOptionsUseCase. A
 * GenericResponse reply is merged by addComponentsToContextName with the components already stored
 * for the id, and the result goes into a copy of _detailIdMap.
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.search.data.network.GenericResponse

public suspend fun MainAppViewModel.loadBetBuilderOptions(detailId: String, betBuilderContext: String){
    var supportMarkets:MutableList<String> = mutableListOf<String>()
    if (detailId.contains("fixture/")) {
        // The numeric fixture id keys the selected build odds
        var fixtureId:String = detailId.replace("fixture/", "")
        if (!selectedBuildOddsMap.value.isNullOrEmpty()) {
            System.out.print("not empty")
            // fixtureId.toInt() throws if the rest of the id is not an integer, as in
            // "fixture/abc"; each value's keys become one entry.
            selectedBuildOddsMap.value?.get(fixtureId.toInt())
                ?.forEach({ key: String, value: Map<String, String> ->
                    supportMarkets.add(value.keys.joinToString(", "))
                })
        }
    }
    // Empty when nothing was collected; for entries "a, b" and "c" the request becomes "a, b,c".
    var requestMarkets:String = ""
    if (supportMarkets.size > 1) {
        requestMarkets = supportMarkets.joinToString(",")
    } else if (supportMarkets.size == 1) {
        requestMarkets = supportMarkets.get(0)
    }
    var sportOptions =
        getBuilderOptionsUseCase.invoke(betBuilderContext, requestMarkets)
    if (sportOptions != null) {
        System.out.print("done")
        // Only a GenericResponse reply is stored, and its data must be non-null or data!! throws.
        if (sportOptions is GenericResponse) {
            var newComponents: List<GenericComponentData>? =
                addComponentsToContextName(
                    _detailIdMap.value?.get(detailId),
                    sportOptions.data!!,
                    betBuilderContext
                )
            // A new map is built and assigned instead of changing the current one; a null map
            // starts from an empty LinkedHashMap.
            var stateDetailIdMap: MutableMap<String, List<GenericComponentData>?> = _detailIdMap
                .value?.toMutableMap() ?: LinkedHashMap()
            stateDetailIdMap.put(detailId, newComponents)
            _detailIdMap.value = stateDetailIdMap
        }
    }
}
