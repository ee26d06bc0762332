package com.belsarix.sportsbook.ui.theme

import androidx.compose.ui.graphics.Color

// The app's named colours, as the live selector, the tab selector and the CMS components use them.
val DarkBackground = Color(0xFF1B1B1B)
val MediumGray = Color(0xFF8A8A8A)
val VeryLightGray = Color(0xFFE6E6E6)
val White = Color(0xFFFFFFFF)
val TabBackground = Color(0xFF2A2A2A)
val TabTitleBackground = Color(0xFF3A3A3A)
val VividOrange = Color(0xFFFDA63F)
