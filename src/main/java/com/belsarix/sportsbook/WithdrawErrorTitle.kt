package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun WithdrawErrorTitle() {
    // Shares the centred alignment with the WithdrawErrorMessage message, but is bold.
    Text("¡Atención!", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}
