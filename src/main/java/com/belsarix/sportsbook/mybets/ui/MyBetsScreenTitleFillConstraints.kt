/*
 * Positions a child below the title reference, with its other sides linked to the parent, and
 * stretches it to the parent's full width.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class MyBetsScreenTitleFillConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints makes the width span the start-to-end links, so the child fills the
        // parent's width instead of wrapping its content.
        scope.width = Dimension.fillToConstraints
    }
}
