/*
 * Places a child below the given title reference, with its start, end and bottom linked to the
 * parent, while it keeps its own width and height.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class MyBetsScreenTitleConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With both top and bottom linked, the child is centered vertically between the title's
        // bottom and the parent's bottom.
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
