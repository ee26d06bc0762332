/*
 * Routes keypad key labels: "borrar" deletes, "aceptar" commits the typed amount, and any other
 * label goes to onUserInput as entered.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

private class KeypadKeyHandler(
    private val keyboardInputKeysEnabled: MutableState<Boolean>,
    private val betAmountString: MutableState<String>,
    private val betAmount: MutableState<Double?>,
    private val editingMain: MutableState<Boolean>,
    private val shouldSelectInput: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        // Matching ignores case, so "BORRAR" also deletes; the else branch still passes the
        // original key, not the lowercased one.
        when (key.lowercase()) {
            "borrar" -> onDeleteClicked(keyboardInputKeysEnabled, betAmountString)
            "aceptar" -> onAcceptClicked(betAmountString, betAmount, editingMain)
            else -> onUserInput(shouldSelectInput, betAmountString, keyboardInputKeysEnabled, betAmount, key)
        }
    }
}
