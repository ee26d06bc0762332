/*
 * Each call moves a promo carousel on by one page and wraps to the first page after the last,
 * keeping a shared page counter in step with the pager.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.home.data.network.response.CarouselItem

import androidx.compose.foundation.pager.PagerState

import androidx.compose.runtime.MutableState

suspend fun promoSliderAutoScroll(
    carouselItems: List<CarouselItem>,
    pagerState: PagerState,
    currentPage: MutableState<Int>
) {
    // With 3 items, page 2 is the last, so the next call wraps to 0; an empty list gives -1 here
    // and also resets to 0.
    if (currentPage.value < carouselItems.size - 1) {
        // The counter changes before the animation suspends, so it already holds the target page
        // even if the scroll is cancelled.
        currentPage.value = currentPage.value + 1
        pagerState.animateScrollToPage(currentPage.value)
    } else {
        currentPage.value = 0
        pagerState.animateScrollToPage(currentPage.value) // Reset to start
    }
}
