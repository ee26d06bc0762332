package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TotalBalanceEndConstraints(
    private val totalBalance: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Here the end pairing runs first and targets the parent's end with 20.dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 20.dp)
        constrainAs.top.linkTo(totalBalance.top, 0.dp)
    }
}
