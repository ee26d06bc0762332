package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.ui.OddInfo

// The stake keypad's key actions (BetsMenuView's KeypadKeyHandler, UserInputHandler,
// DeleteInputAction, EditingOddClickHandler).

/**
 * A digit or "." typed into the stake: replaces the amount while it is selected, else appends.
 * Text that is no number or has more than two decimals is refused.
 */
internal fun onUserInput(shouldSelectInput: MutableState<Boolean>, betAmountString: MutableState<String>,
                         keyboardInputKeysEnabled: MutableState<Boolean>, betAmount: MutableState<Double?>, key: String) {
    val text = (if (shouldSelectInput.value) "" else betAmountString.value) + key
    val value = text.toDoubleOrNull() ?: return
    if (text.contains(".") && text.length - text.indexOf(".") > 3) return
    shouldSelectInput.value = false
    keyboardInputKeysEnabled.value = true
    betAmountString.value = text
    betAmount.value = value
}

/** "Borrar": drops the last character; the keys stay in use while text is left. */
internal fun onDeleteClicked(keyboardInputKeysEnabled: MutableState<Boolean>, betAmountString: MutableState<String>) {
    betAmountString.value = betAmountString.value.dropLast(1)
    keyboardInputKeysEnabled.value = betAmountString.value.isNotEmpty()
}

/** "Aceptar": the typed text becomes the stake (0.0 when empty) and the keypad closes. */
internal fun onAcceptClicked(betAmountString: MutableState<String>, betAmount: MutableState<Double?>, editingMain: MutableState<Boolean>) {
    betAmount.value = betAmountString.value.toDoubleOrNull() ?: 0.0
    editingMain.value = false
}

/** Accepts an edited odd's stake: its typed text becomes its amount, on the ticket's fixture too. */
internal fun acceptOddEdit(stakeTexts: MutableMap<BetSlipFixture, MutableState<String>>,
                           stakeAmounts: MutableMap<BetSlipFixture, MutableState<Double?>>, editingOdd: MutableState<OddInfo?>, odd: BetSlipFixture) {
    val amount = stakeTexts[odd]?.value?.toDoubleOrNull() ?: 0.0
    stakeAmounts[odd]?.value = amount
    odd.amount = amount
}
