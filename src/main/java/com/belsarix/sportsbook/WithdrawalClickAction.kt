package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import t0.G0_2
import t0.Y_2

internal class WithdrawalClickAction(
    private val viewModel: MainAppViewModel,
    private val errorPopupVisibleState: Y_2,
    private val balanceObjState: G0_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val balance = balanceObjOf(balanceObjState)
        // A null balance counts as 0.0; any amount at or below zero, e.g. -5.0, shows the error
        // popup.
        if ((balance?.available ?: 0.0) > 0.0) {
            viewModel.onWithdrawalClicked.invoke()
            viewModel.setShowWithdrawOverlay(true)
        } else {
            errorPopupVisibleState.setValue(true)
        }
    }
}
