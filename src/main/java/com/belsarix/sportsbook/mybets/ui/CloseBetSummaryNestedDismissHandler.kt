/*
 * Supplies a shared no-argument callback; calling invoke changes nothing and returns immediately.
 */
package com.belsarix.sportsbook.mybets.ui

private object CloseBetSummaryNestedDismissHandler : Function0<Unit> {
    override fun invoke() {
    }
}
