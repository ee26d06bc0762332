package com.belsarix.sportsbook.home.data.network

import com.google.gson.annotations.SerializedName

import com.belsarix.sportsbook.home.data.network.response.PromoItem

/**
 * Both fields are non-nullable, unlike most other response classes.
 */
data class PromotionsResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: List<PromoItem>
)
