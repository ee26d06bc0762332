package com.belsarix.sportsbook.home.components

import androidx.compose.runtime.MutableState

/**
 * Holds its tab's index, so a click passes that index with selectedTabIndex.
 */
private class AccountTabSelectAction(
    private val index: Int,
    private val selectedTabIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.value = index
    }
}
