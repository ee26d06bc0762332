package com.belsarix.sportsbook.home.data.network

import B5.b_2

import com.belsarix.sportsbook.home.data.network.response.PromoItem

/**
 * Both fields are non-nullable, unlike the other response classes shown.
 */
data class PromotionsResponse(
    @b_2("status")
    val status: Int,
    @b_2("data")
    val data: List<PromoItem>
)
