/*
 * Bundles the featured competitions, sports menu, carousel, promotion and component lists of one
 * response.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.sports.ui.SportMenuItem

/**
 * Each list defaults to empty, so a constructor call that omits an argument gets an empty list,
 * not null.
 */
data class CMSDataResponse(
    val featuredCompetitions: List<SportMenuItem> = emptyList(),
    val sports: List<SportMenuItem> = emptyList(),
    val carousel: List<CarouselItem> = emptyList(),
    val promotions: List<PromoItem> = emptyList(),
    val components: List<GenericComponentData> = emptyList(),
)
