package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun MainAppScreenLambda16() {
    // Draws nothing, so whatever slot takes this shows no content.
}
