/*
 * Groups fixture and competition hits; both lists are non-null, so an empty list means no hits.
 */
package com.belsarix.sportsbook.search.data.network

data class LightSearchObject(
    val fixtures: List<LightSearchFixture>,
    val competitions: List<LightSearchCompetition>
)
