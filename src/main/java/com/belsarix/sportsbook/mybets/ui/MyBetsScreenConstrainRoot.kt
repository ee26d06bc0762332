/*
 * Pins a ConstraintLayout child to the parent's top, start and end edges, leaving its bottom edge
 * and its size unconstrained.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope

private object MyBetsScreenConstrainRoot : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
