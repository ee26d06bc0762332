/*
 * Wraps onDeleteClicked as a no-argument callback that passes on the two MutableState objects it
 * holds each time it is called.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

private class DeleteInputAction(
    private val keyboardInputKeysEnabled: MutableState<Boolean>,
    private val betAmountString: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onDeleteClicked(keyboardInputKeysEnabled, betAmountString)
    }
}
