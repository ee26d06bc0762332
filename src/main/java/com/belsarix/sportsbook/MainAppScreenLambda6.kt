package com.belsarix.sportsbook

import androidx.compose.runtime.Composable

@Composable
internal fun MainAppScreenLambda6() {
    // Same empty body as MainAppScreenLambda5. The two are wrapped under different keys in the
    // singletons object.
}
