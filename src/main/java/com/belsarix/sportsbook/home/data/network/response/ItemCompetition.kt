/*
 * Describes a competition by id and name, with its region nested as an IdName object.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class ItemCompetition(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("region")
    val region: IdName
)
