/*
 * A ConstraintLayout constraint block that positions its element relative to the totalBalance
 * reference given at construction.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TotalBalanceConstraints(
    private val totalBalance: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Places this 10.dp below totalBalance, its start aligned with totalBalance's start.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // Using bottom, not top, stacks the element under totalBalance.
        constrainAs.top.linkTo(totalBalance.bottom, 10.dp)
        constrainAs.start.linkTo(totalBalance.start, 0.dp)
    }
}
