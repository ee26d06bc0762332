package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RetainedBalanceConstraints(
    private val availableBalance: ConstrainedLayoutReference,
    private val retainedBalance: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Aligns the top with availableBalance's top, not retainedBalance's, and starts 20.dp after
     * retainedBalance's end.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(availableBalance.top, 0.dp)
        constrainAs.start.linkTo(retainedBalance.end, 20.dp)
    }
}
