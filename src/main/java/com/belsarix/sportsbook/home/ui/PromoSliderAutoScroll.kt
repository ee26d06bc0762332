package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.home.data.network.response.CarouselItem

import k0.v_2

import t0.Y_2

/**
 * Moves one page forward and wraps to 0 after the last item; with three items: 0, 1, 2, 0.
 */
suspend fun promoSliderAutoScroll(
    carouselItems: List<CarouselItem>,
    pagerState: v_2,
    currentPage: Y_2
) {
    if (getPromoSliderCurrentPage(currentPage) < carouselItems.size - 1) {
        setPromoSliderCurrentPage(currentPage, getPromoSliderCurrentPage(currentPage) + 1)
        v_2.g(pagerState, getPromoSliderCurrentPage(currentPage))
    } else {
        setPromoSliderCurrentPage(currentPage, 0)
        v_2.g(pagerState, getPromoSliderCurrentPage(currentPage)) // Reset to start
    }
}
