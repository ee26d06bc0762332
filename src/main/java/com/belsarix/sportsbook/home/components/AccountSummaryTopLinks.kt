package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

internal object AccountSummaryTopLinks : (ConstrainScope) -> Unit {
    /**
     * Pins the top and start to the parent's, each with a 20.dp margin.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 20.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 20.dp)
    }
}
