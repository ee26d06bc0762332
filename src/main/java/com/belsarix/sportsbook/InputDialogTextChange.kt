/*
 * Writes each changed text value into the shared input state, replacing the previous value.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState

internal class InputDialogTextChange(
    private val inputValueState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        inputValueState.value = it
    }
}
