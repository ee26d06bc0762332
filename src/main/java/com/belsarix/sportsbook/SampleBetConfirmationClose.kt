package com.belsarix.sportsbook

/**
 * No-op callback handed to BetConfirmationView in SampleBetConfirmation. Invoking it has no
 * effect.
 */
internal object SampleBetConfirmationClose : Function0<Unit> {
    override fun invoke() {
        // Does nothing
    }
}
