package com.belsarix.sportsbook.home.data.network

import com.belsarix.sportsbook.home.data.network.response.PromoDetail

/**
 * Body of GET getPromotions/{id}.
 */
data class PromotionDetailResponse(val status: Int?, val data: PromoDetail?)
