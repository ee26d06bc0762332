/*
 * Opens the login overlay through the view model and takes no arguments.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class ShowLoginOverlayAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.setShowLoginOverlay(true)
    }
}
