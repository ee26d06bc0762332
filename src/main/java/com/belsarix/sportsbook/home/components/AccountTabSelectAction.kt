package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

/**
 * Holds its tab's index, so a click passes that index with tabIndexDelegate.
 */
private class AccountTabSelectAction(
    private val index: Int,
    private val tabIndexDelegate: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        tabIndexDelegate.value = index
    }
}
