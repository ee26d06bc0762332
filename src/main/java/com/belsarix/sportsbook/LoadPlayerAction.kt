/*
 * Ignores its string argument and asks the view model to load the player.
 */
package com.belsarix.sportsbook

internal class LoadPlayerAction(
    private val viewModel: MainAppViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.getPlayer()
    }
}
