package com.belsarix.sportsbook.home.components

import t0.Y_2

private class DeleteInputAction(
    private val keyboardInputKeysEnabled: Y_2,
    private val betAmountString: Y_2
) : () -> Unit {
    override fun invoke() {
        // Same delete path the keypad takes for the "borrar" key.
        onDeleteClicked(keyboardInputKeysEnabled, betAmountString)
    }
}
