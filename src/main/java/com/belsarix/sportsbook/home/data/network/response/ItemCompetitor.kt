/*
 * Describes a competitor by id, name, and home/away and type strings, all read from JSON; the
 * nested competitors list is nullable, so callers must check it before use.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class ItemCompetitor(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("homeAway")
    val homeAway: String,

    @SerializedName("competitorType")
    val competitorType: String,

    @SerializedName("competitors")
    val teamCompetitors: List<TeamCompetitor>? = null
)
