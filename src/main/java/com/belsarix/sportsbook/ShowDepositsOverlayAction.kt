/*
 * Only opens the deposits overlay, without the deposit callback that DepositClickAction also runs.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class ShowDepositsOverlayAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.setShowDepositsOverlay(true)
    }
}
