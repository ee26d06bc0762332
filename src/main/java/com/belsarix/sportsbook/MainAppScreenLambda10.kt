package com.belsarix.sportsbook

import com.belsarix.sportsbook.home.components.BetConfirmationView
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import h4.w4_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda10 : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // The BetSlip is built from constants (200.0, "right", nulls), so this view never reflects
        // a user's own slip.
        BetConfirmationView(w4_2.a(BetSlip(null, "right", null, null, 200.0)), MainAppScreenLambda10Action, null, composer, 56, 4)
    }
}
