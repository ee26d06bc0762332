/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package com.belsarix.sportsbook.home.components

private object DefaultPreviewNoOp : () -> Unit {
    override fun invoke() {
    }

}
