package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun BusyOverlayContent() {
    // Supplies no content, so the overlay slot stays blank.
}
