package com.belsarix.sportsbook

import androidx.compose.runtime.Stable

import c0.M_2

@Stable
data class NestedOverlayItem(
    val route: String,
    val itemType: String,
    val linkId: String,
    val isVisible: M_2
)
