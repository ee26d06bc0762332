/*
 * Describes one selection within a market: trading status, outcome, numerator, denominator and
 * decimal, each mapped from its JSON key; decimal alone is a var, so it can change after parsing.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class MarketSelection(
    @SerializedName("id")
    val id: Int,

    @SerializedName("tradingStatus")
    val tradingStatus: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("outcome")
    val outcome: IdName,

    @SerializedName("numerator")
    val numerator: Int,

    @SerializedName("denominator")
    val denominator: Int,

    @SerializedName("decimal")
    var decimal: Double
)
