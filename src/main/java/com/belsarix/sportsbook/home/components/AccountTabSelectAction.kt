package com.belsarix.sportsbook.home.components

import t0.Y_2

/**
 * Holds its tab's index, so a click passes that index with tabIndexDelegate.
 */
private class AccountTabSelectAction(
    private val index: Int,
    private val tabIndexDelegate: Y_2,
) : () -> Unit {
    override fun invoke() {
        `AccountTabOptions$lambda$16`(tabIndexDelegate, index)
    }
}
