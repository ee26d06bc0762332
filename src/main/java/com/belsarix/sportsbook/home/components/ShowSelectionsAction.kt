/*
 * A no-argument callback that sets displaySelections to true; calling it again leaves it true.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

private class ShowSelectionsAction(
    private val displaySelections: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        displaySelections.value = true
    }

}
