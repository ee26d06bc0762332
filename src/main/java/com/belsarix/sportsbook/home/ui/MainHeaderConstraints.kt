package com.belsarix.sportsbook.home.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the content below the main header and stretches it to the parent's bottom.
class MainHeaderConstraints(private val mainHeader: ConstrainedLayoutReference):
    ((ConstrainScope) -> Unit) {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(mainHeader.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // Without this the height wraps content and the item is centred between the header and
        // parent bottom.
        scope.height = Dimension.fillToConstraints
    }
}
