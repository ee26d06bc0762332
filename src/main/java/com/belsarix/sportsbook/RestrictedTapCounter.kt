/*
 * Counts taps in shared state and asks the view model to dismiss the country restriction once the
 * count reaches ten. The count is never reset here, so every tap after the tenth calls dismiss
 * again.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.MutableState

internal class RestrictedTapCounter(
    private val viewModel: MainAppViewModel,
    private val tapCount: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        tapCount.value = tapCount.value + 1
        // Ten taps lift the country restriction screen
        if (tapCount.value >= 10) {
            viewModel.dismissRestrictedByCountry()
        }
    }
}
