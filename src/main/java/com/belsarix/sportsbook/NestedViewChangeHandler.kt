/*
 * Copies each boolean it receives into the shared nested-view state, so callers can set it either
 * way.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

internal class NestedViewChangeHandler(private val isInNestedViewState: MutableState<Boolean>) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isInNestedViewState.value = it
    }
}
