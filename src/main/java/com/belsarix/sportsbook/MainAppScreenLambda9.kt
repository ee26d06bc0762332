package com.belsarix.sportsbook

import h0.h0_2
import q0.M2_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda9 : Function3<h0_2, l_2, Int, Unit> {
    override fun invoke(this_Button: h0_2, ids: l_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = ids as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Plain OK label with every optional slot null or zero. Compare the p_2.g variant in
        // MainAppScreenLambda15.
        M2_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, ids, 6, 0, 131070)
    }
}
