package com.belsarix.sportsbook

/**
 * No-op callback handed to BetConfirmationView in MainAppScreenLambda10. Invoking it has no
 * effect.
 */
internal object MainAppScreenLambda10Action : Function0<Unit> {
    override fun invoke() {
        // Does nothing
    }
}
