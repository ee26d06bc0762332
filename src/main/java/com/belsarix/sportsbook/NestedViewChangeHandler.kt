package com.belsarix.sportsbook

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import t0.Y_2

/**
 * Passes each value unfiltered, so false also clears the nested-view flag.
 */
internal class NestedViewChangeHandler(private val isInNestedViewState: Y_2) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        setIsInNestedView(isInNestedViewState, it)
    }
}
