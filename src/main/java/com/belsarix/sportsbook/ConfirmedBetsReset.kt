/*
 * Closes the bet confirmation by clearing its shared flag, then asks the view model to reset the
 * confirmed-bets state.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState

internal class ConfirmedBetsReset(
    private val showBetConfirmation: MutableState<Boolean>,
    private val viewModel: MainAppViewModel
) : () -> Unit {
    override fun invoke() {
        showBetConfirmation.value = false
        viewModel.resetConfirmedBetsState()
    }
}
