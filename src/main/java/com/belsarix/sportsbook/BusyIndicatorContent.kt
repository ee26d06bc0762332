package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun BusyIndicatorContent() {
    // Empty content for the indicator slot. Nothing is drawn.
}
