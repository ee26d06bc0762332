package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun EmptyDismissButton() {
    // Draws nothing, so whatever slot takes this shows no content.
}
