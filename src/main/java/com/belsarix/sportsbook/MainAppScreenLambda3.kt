package com.belsarix.sportsbook

import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda3 : Function2<l_2, Int, Unit> {
    // Empty content for the indicator slot. Nothing is drawn whether or not the skip check returns
    // early.
    override fun invoke(this_Indicator: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_Indicator as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
    }
}
