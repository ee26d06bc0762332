/*
 * Input dialog callback that does nothing when invoked and returns Unit.
 */
package com.belsarix.sportsbook

internal object InputDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
