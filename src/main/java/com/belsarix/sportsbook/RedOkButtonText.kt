package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RedOkButtonText() {
    // Same call as the OK text in OkButtonText, except the red colour.
    Text("OK", color = Color.Red)
}
