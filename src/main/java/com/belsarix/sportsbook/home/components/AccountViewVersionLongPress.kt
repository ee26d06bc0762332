/*
 * Adapts onVersionLongPress to an Offset-taking handler; the offset is ignored and the lambda
 * called.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.ui.geometry.Offset

private class AccountViewVersionLongPress(
    private val onVersionLongPress: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onVersionLongPress()
    }
}
