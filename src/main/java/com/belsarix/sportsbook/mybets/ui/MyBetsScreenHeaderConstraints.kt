/*
 * Places a ConstraintLayout child directly below the given mainHeader reference and spans it
 * across the parent horizontally.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class MyBetsScreenHeaderConstraints(private val mainHeader: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(mainHeader.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints stretches the width to the span between the start and end links;
        // without it the child keeps its own width and is centered between them.
        scope.width = Dimension.fillToConstraints
    }
}
