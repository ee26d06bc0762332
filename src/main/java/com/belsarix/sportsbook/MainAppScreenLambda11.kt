package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
internal fun MainAppScreenLambda11() {
    Icon(ImageVector.vectorResource(2131165441), "MIS APUESTAS")
}
