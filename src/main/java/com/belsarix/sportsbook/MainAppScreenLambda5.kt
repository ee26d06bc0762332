package com.belsarix.sportsbook

import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda5 : Function2<l_2, Int, Unit> {
    // Body identical to MainAppScreenLambda6. Both emit nothing after the skip check.
    override fun invoke(this_ErrorState: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_ErrorState as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
    }
}
