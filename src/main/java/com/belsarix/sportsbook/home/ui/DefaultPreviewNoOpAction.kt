/*
 * A zero-argument callback whose invocation has no effect at all.
 */
package com.belsarix.sportsbook.home.ui

object DefaultPreviewNoOpAction: (() -> Unit) {
    override fun invoke() {}
}
