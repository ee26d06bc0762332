package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun CasinoTabIcon() {
    // Same call shape as the SPORTBOOK and SLOTS items (a painter resource). Only the resource
    // id and label differ.
    Icon(painterResource(R.drawable.casino_icon), "CASINO")
}
