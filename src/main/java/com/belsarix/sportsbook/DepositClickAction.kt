/*
 * Handles a deposit click: runs the view model's deposit callback, then opens the deposits
 * overlay.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class DepositClickAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.onDepositClicked.invoke()
        viewModel.setShowDepositsOverlay(true)
    }
}
