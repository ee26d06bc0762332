/*
 * Adapts onUserInput to a one-argument key callback by binding the four MutableState objects it
 * needs.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

private class UserInputHandler(
    private val shouldSelectInput: MutableState<Boolean>,
    private val betAmountString: MutableState<String>,
    private val keyboardInputKeysEnabled: MutableState<Boolean>,
    private val betAmount: MutableState<Double?>
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        // Unlike KeypadKeyHandler, this passes every key straight to onUserInput, including
        // "borrar" and "aceptar".
        onUserInput(shouldSelectInput, betAmountString, keyboardInputKeysEnabled, betAmount, key)
    }
}
