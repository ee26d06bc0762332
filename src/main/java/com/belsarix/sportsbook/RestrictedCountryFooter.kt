package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun RestrictedCountryFooter() {
    // Same empty body as ConnectionErrorFooter.
}
