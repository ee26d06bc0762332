package com.belsarix.sportsbook

import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Badge of a bottom navigation item showing the player's number of bets.
@Composable
internal fun BottomNavBadgeContent(balanceObjDelegate: State<BalanceData?>) {
    Badge {
        // The delegate is read inside the badge body, so the count follows its value each
        // time this body runs.
        val balanceObj: BalanceData? = balanceObjDelegate.value
        Text(text = java.lang.String.valueOf(balanceObj?.numBets))
    }
}
