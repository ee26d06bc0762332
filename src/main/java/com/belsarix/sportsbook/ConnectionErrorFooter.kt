package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun ConnectionErrorFooter() {
    // Body identical to RestrictedCountryFooter. Both emit nothing.
}
