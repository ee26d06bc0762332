/*
 * Singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.belsarix.sportsbook.home.components

internal object DefaultAccountPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
