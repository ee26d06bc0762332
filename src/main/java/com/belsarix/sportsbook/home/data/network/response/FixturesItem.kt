/*
 * Models one fixture parsed by Gson, each property read from the JSON key named in its
 * SerializedName annotation.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class FixturesItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("sport") val sport: IdName,
    @SerializedName("competition") val competition: ItemCompetition,
    @SerializedName("status") val status: String,
    @SerializedName("fixtureType") val fixtureType: String,
    @SerializedName("competitors") val competitors: List<ItemCompetitor>,
    @SerializedName("round") val round: IdName,
    @SerializedName("season") val season: IdName,
    @SerializedName("markets") val markets: List<Market>,
    @SerializedName("shortSummary") val shortSummary: ShortSummary?
) {

    /**
     * Returns the first market in list order with a matching id, so a duplicate id yields the
     * earliest; null if none match.
     */
    fun getMarketById(marketId: Int): Market? {
        return markets.firstOrNull { it.id == marketId }
    }
}
