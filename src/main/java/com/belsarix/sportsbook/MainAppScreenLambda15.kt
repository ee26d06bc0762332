package com.belsarix.sportsbook

import K0.p_2
import h0.h0_2
import q0.M2_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda15 : Function3<h0_2, l_2, Int, Unit> {
    override fun invoke(this_TextButton: h0_2, it: l_2, ids: Int) {
        if ((ids and 0x51) == 16) {
            val composerImpl = it as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Same call as the OK text in MainAppScreenLambda9, except p_2.g in the third slot and
        // 390, 131066 in place of 6, 131070.
        M2_2.b("OK", null, p_2.g, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 390, 0, 131066)
    }
}
