/*
 * Pins a layout item to its parent's top, start and end, and leaves its bottom unconstrained.
 */
package com.belsarix.sportsbook.home.ui

import androidx.constraintlayout.compose.ConstrainScope

object HeaderConstraints: ((ConstrainScope) -> Unit) {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
