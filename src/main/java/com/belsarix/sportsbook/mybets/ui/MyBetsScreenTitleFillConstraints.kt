package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same vertical placement as the title constraints, but stretched to full parent width.
 */
private class MyBetsScreenTitleFillConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Width then equals the span between parent start and end.
        constrainAs.width = Dimension.fillToConstraints
    }
}
