/*
 * Names a market type by id and name, and flags handicap types.
 */
package com.belsarix.sportsbook.home.data.network.response

data class MarketType(
    val id: Int,

    val name: String,

    val isHandicap: Boolean
)
