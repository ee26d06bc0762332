package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AvailableBalanceConstraints(
    private val availableBalance: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Aligns the top with availableBalance's top and starts 20.dp after its end.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(availableBalance.top, 0.dp)
        constrainAs.start.linkTo(availableBalance.end, 20.dp)
    }
}
