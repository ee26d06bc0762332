package com.belsarix.sportsbook

import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda2 : Function2<l_2, Int, Unit> {
    // Supplies no content. After the skip check nothing is emitted, so the overlay slot stays
    // blank.
    override fun invoke(this_LoadingOverlay: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_LoadingOverlay as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
    }
}
