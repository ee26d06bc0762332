package com.belsarix.sportsbook

import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Badge of a bottom navigation item showing the player's number of bets.
@Composable
internal fun BottomNavBadgeContent(balanceState: State<BalanceData?>) {
    Badge {
        // The state is read inside the badge body, so the count follows its value each
        // time this body runs.
        val balanceObj: BalanceData? = balanceState.value
        Text(text = java.lang.String.valueOf(balanceObj?.numBets))
    }
}
