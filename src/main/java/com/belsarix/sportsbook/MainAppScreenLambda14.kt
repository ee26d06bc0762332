package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun MainAppScreenLambda14() {
    Icon(painterResource(2131165570), "SLOTS")
}
