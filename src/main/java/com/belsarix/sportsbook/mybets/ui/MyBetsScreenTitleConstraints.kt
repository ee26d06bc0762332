package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits below the title and fills the space down to the parent's bottom.
 */
private class MyBetsScreenTitleConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With top and bottom both linked, wrap-content height is vertically centered between
        // them.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
