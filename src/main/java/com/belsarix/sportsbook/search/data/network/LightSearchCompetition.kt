/*
 * A flat record for one competition search hit, with sport and region names, image strings and a
 * live flag.
 */
package com.belsarix.sportsbook.search.data.network

data class LightSearchCompetition(
    val id: Int,
    val sportImage: String,
    val sport: String,
    val regionImage: String,
    val region: String,
    val competition: String,
    val isLive: Boolean
)
