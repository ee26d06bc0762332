/*
 * Passes the input dialog's current text to onSubmit, reading it from the shared state at call
 * time.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState

internal class InputDialogSubmit(
    private val onSubmit: (String) -> Unit,
    private val inputValueState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSubmit(inputValueState.value)
    }
}
