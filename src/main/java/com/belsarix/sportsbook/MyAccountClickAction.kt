/*
 * Runs the view model's account-click callback first, then shows the account overlay.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class MyAccountClickAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.onMyAccountClicked.invoke()
        viewModel.setShowMyAccountOverlay(true)
    }
}
