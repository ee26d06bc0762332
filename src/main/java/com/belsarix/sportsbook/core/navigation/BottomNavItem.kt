package com.belsarix.sportsbook.core.navigation



import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * statusBarColor defaults to Color.Cyan taken as a packed ULong color value.
 */
data class BottomNavItem(
    val name: String,
    val route: String,
    val icon: @Composable () -> Unit,
    val statusBarColor: Color = Color(Color.Cyan.value)
)
