/*
 * Supplies a shared no-argument callback whose invoke performs no action at all.
 */
package com.belsarix.sportsbook.mybets.ui

private object CloseBetSummaryDismissHandler : Function0<Unit> {
    override fun invoke() {
    }
}
