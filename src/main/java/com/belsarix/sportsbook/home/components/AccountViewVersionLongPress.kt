package com.belsarix.sportsbook.home.components

import J0.c_2

private class AccountViewVersionLongPress(
    private val onVersionLongPress: () -> Unit,
) : (c_2) -> Unit {
    /**
     * The press offset is ignored; only the long press itself is forwarded.
     */
    override fun invoke(offset: c_2) {
        onVersionLongPress()
    }
}
