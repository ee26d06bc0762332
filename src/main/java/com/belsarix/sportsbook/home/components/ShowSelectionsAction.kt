package com.belsarix.sportsbook.home.components

import t0.Y_2

private class ShowSelectionsAction(
    private val displaySelections: Y_2
) : () -> Unit {
    override fun invoke() {
        // Only ever sets the flag; DisplaySelectionsCloseHandler is what clears it.
        displaySelections.value = true
    }

}
