/*
 * Pairs a numeric id with a display name read from JSON.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class IdName(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String
)
