/*
 * Describes one competitor by id, name, home or away side, type, and first and last name.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class TeamCompetitor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("homeAway") val homeAway: String,
    @SerializedName("competitorType") val competitorType: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String
)
