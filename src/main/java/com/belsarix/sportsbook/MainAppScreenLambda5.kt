package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun MainAppScreenLambda5() {
    // Body identical to MainAppScreenLambda6. Both emit nothing.
}
