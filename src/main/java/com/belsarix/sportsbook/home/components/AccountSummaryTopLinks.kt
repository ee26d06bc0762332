package com.belsarix.sportsbook.home.components

import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstrainScope

internal object AccountSummaryTopLinks : (ConstrainScope) -> Unit {
    /**
     * Applies two anchor pairings to constrainAs.parent, each with 20.dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 20.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 20.dp)
    }
}
