/*
 * Writes the chosen tab index into the held MutableState, so Compose readers of that state
 * recompose.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.compose.runtime.MutableState

private class SetTabIndexAction(private val tabIndex: MutableState<Int>) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        tabIndex.value = index
    }
}
