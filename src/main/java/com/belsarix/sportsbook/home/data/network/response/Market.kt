/*
 * Describes a market, with its trading status, type, in-play flag and selections, parsed from
 * JSON.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class Market(
    @SerializedName("id")
    val id: Int,

    @SerializedName("tradingStatus")
    val tradingStatus: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("marketType")
    val marketType: MarketType,

    @SerializedName("inPlay")
    val inPlay: Boolean,

    @SerializedName("selections")
    val selections: List<MarketSelection>
) {
    /**
     * Scans selections in order and returns the first with a matching id, or null if none matches.
     */
    fun getSelectionById(id: Int): MarketSelection? {
        return selections.find { it.id == id }
    }
}
