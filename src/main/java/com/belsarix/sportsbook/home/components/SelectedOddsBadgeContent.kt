/*
 * Shows the number of entries in selectedOdds as plain text, for example "3" for three fixtures.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture

@Composable
private fun SelectedOddsBadgeContent(selectedOdds: List<BetSlipFixture>) {
    Text(selectedOdds.size.toString())
}
