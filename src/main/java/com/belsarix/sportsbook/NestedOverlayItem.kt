/*
 * Ties an overlay's route, type and link id to a MutableTransitionState<Boolean> that drives its
 * visibility animation.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.Stable

import androidx.compose.animation.core.MutableTransitionState

@Stable
data class NestedOverlayItem(
    val route: String,
    val itemType: String,
    val linkId: String,
    val isVisible: MutableTransitionState<Boolean>
)
