/*
 * Calls the view model's remove-all-selected-bets method and takes no arguments.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal class RemoveAllSelectedBetsAction(private val viewModel: MainAppViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.removeAllSelectedBets()
    }
}
