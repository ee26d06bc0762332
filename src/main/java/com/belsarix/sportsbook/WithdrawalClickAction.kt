/*
 * Handles a withdrawal click: it opens the withdrawal flow only when the available balance is
 * positive and shows the error popup otherwise.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class WithdrawalClickAction(
    private val viewModel: MainAppViewModel,
    private val errorPopupVisibleState: MutableState<Boolean>,
    private val balanceObjState: State<BalanceData?>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val balance = balanceObjState.value
        // A null balance counts as 0.0, so a null or 0.0 balance shows the error, while 0.01 runs
        // the callback and opens the overlay.
        if ((balance?.available ?: 0.0) > 0.0) {
            viewModel.onWithdrawalClicked.invoke()
            viewModel.setShowWithdrawOverlay(true)
        } else {
            errorPopupVisibleState.value = true
        }
    }
}
