package com.belsarix.sportsbook.home.components

import t0.Y_2

private class UserInputHandler(
    private val shouldSelectInput: Y_2,
    private val betAmountString: Y_2,
    private val keyboardInputKeysEnabled: Y_2,
    private val betAmount: Y_2
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Same input path as the keypad's fallback branch, with no delete or accept keys.
        onUserInput(shouldSelectInput, betAmountString, keyboardInputKeysEnabled, betAmount, p1)
    }
}
