package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
internal fun LiveTabIcon() {
    // Unlike the CASINO and SLOTS items, this icon is a vector resource.
    Icon(ImageVector.vectorResource(R.drawable.live_icon), "EN VIVO")
}
