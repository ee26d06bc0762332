/*
 * Pairs an integer status with the LightSearchObject payload of a search reply.
 */
package com.belsarix.sportsbook.search.data.network

data class LightSearchResponse(
    val status: Int,
    val data: LightSearchObject,
)
