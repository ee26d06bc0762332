/*
 * Supplies a shared no-argument callback; invoking it has no effect and returns Unit.
 */
package com.belsarix.sportsbook.mybets.ui

private object CloseBetSummaryCancelHandler : Function0<Unit> {
    override fun invoke() {
    }
}
