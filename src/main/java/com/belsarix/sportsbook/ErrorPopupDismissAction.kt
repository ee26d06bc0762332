package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import t0.Y_2

internal class ErrorPopupDismissAction(
    private val errorPopupVisibleState: Y_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Only hides the popup; WithdrawalClickAction is what shows it.
     */
    override fun invoke() {
        errorPopupVisibleState.setValue(false)
    }
}
