/*
 * Provides one shared function object that does nothing when called.
 */
package com.belsarix.sportsbook

internal object NoOpAction : () -> Unit {
    /**
     * Returns Unit at once and changes no state.
     */
    override fun invoke() = Unit
}
