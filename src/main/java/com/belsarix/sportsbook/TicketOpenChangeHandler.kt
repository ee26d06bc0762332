/*
 * Stores the bet ticket's open flag and, when the ticket opens, also marks the nested view as
 * active.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

internal class TicketOpenChangeHandler(
    private val ticketOpenState: MutableState<Boolean>,
    private val isInNestedViewState: MutableState<Boolean>,
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(open: Boolean) {
        ticketOpenState.value = open
        // Closing leaves the nested-view flag untouched, so any earlier value stays in effect.
        if (open) {
            isInNestedViewState.value = true
        }
    }
}
