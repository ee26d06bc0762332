package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun MainAppScreenLambda2() {
    // Supplies no content, so the overlay slot stays blank.
}
