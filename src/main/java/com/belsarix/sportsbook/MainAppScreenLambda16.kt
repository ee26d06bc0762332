package com.belsarix.sportsbook

import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda16 : Function2<l_2, Int, Unit> {
    // Draws nothing. Only the skip check runs, so whatever slot takes this shows no content.
    override fun invoke(this_ErrorDialog: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_ErrorDialog as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
    }
}
