package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import t0.Y_2

internal class TicketOpenChangeHandler(
    private val ticketOpenState: Y_2,
    private val isInNestedViewState: Y_2,
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    /**
     * Opening forces the nested-view flag on; closing leaves that flag as it was.
     */
    override fun invoke(open: Boolean) {
        ticketOpenState.setValue(open)
        if (open) {
            setIsInNestedView(isInNestedViewState, true)
        }
    }
}
