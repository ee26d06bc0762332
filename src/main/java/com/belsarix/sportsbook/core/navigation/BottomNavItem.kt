package com.belsarix.sportsbook.core.navigation

import K0.p_2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * statusBarColor defaults to p_2.k taken as a packed ULong color value.
 */
data class BottomNavItem(
    val name: String,
    val route: String,
    val icon: @Composable () -> Unit,
    val statusBarColor: Color = Color(p_2.k.toULong())
)
