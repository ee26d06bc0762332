package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TotalBalanceEndConstraints(
    private val totalBalance: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Pins the end 20.dp from the parent's end and aligns the top with totalBalance's top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 20.dp)
        constrainAs.top.linkTo(totalBalance.top, 0.dp)
    }
}
