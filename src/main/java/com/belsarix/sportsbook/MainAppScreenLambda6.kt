package com.belsarix.sportsbook

import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda6 : Function2<l_2, Int, Unit> {
    // Same empty body as MainAppScreenLambda5. The two are wrapped under different keys in the
    // singletons object.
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
