package com.belsarix.sportsbook.home.components

import t0.Y_2

private class KeypadKeyHandler(
    private val keyboardInputKeysEnabled: Y_2,
    private val betAmountString: Y_2,
    private val betAmount: Y_2,
    private val editingMain: Y_2,
    private val shouldSelectInput: Y_2
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Keys match case-insensitively; any other key goes to input in its original case.
        when (p1.lowercase()) {
            "borrar" -> onDeleteClicked(keyboardInputKeysEnabled, betAmountString)
            "aceptar" -> onAcceptClicked(betAmountString, betAmount, editingMain)
            else -> onUserInput(shouldSelectInput, betAmountString, keyboardInputKeysEnabled, betAmount, p1)
        }
    }
}
