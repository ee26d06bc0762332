/*
 * Hides the error popup when invoked, by setting the visibility state it shares with the popup to
 * false.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

internal class ErrorPopupDismissAction(
    private val errorPopupVisibleState: MutableState<Boolean>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        errorPopupVisibleState.value = false
    }
}
