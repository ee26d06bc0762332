/*
 * Models one page of fixtures parsed by Gson: page, pageSize and totalItems counts, the items
 * list, and five strings, current to last, read from same-named JSON keys.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class FixturesResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalItems") val totalItems: Int,
    @SerializedName("items") val items: List<FixturesItem>,
    @SerializedName("current") val current: String,
    @SerializedName("previous") val previous: String,
    @SerializedName("next") val next: String,
    @SerializedName("first") val first: String,
    @SerializedName("last") val last: String
)
