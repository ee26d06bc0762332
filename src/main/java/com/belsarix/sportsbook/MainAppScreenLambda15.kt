package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun MainAppScreenLambda15() {
        // Same call as the OK text in MainAppScreenLambda9, except the red colour.
        Text("OK", color = Color.Red)
}
