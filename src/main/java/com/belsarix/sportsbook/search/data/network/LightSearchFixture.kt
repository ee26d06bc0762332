/*
 * One fixture search hit, holding the competition fields plus home and away competitors and a
 * start time kept as a raw, unparsed string.
 */
package com.belsarix.sportsbook.search.data.network

data class LightSearchFixture(
    val id: Int,
    val sportImage: String,
    val sport: String,
    val regionImage: String,
    val region: String,
    val competition: String,
    val competitorHome: String,
    val competitorAway: String,
    val startTimeUtc: String,
    val isLive: Boolean
)
