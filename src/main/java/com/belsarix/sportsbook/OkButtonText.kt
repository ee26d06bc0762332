package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OkButtonText() {
    // Plain OK label; RedOkButtonText is the same label in red.
    Text("OK")
}
