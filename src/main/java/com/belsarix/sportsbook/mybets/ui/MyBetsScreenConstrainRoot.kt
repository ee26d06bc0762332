package com.belsarix.sportsbook.mybets.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's top and centers horizontally when narrower than parent.
 */
private object MyBetsScreenConstrainRoot : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
