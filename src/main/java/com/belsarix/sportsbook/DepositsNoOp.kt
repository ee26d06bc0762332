/*
 * Callback for deposits that does nothing when invoked and returns Unit.
 */
package com.belsarix.sportsbook

internal object DepositsNoOp : () -> Unit {
    override fun invoke() = Unit
}
