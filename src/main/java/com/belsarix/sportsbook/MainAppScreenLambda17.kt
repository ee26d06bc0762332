package com.belsarix.sportsbook

import k1.z_2
import q0.M2_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda17 : Function2<l_2, Int, Unit> {
    override fun invoke(it: l_2, ids: Int) {
        if ((ids and 0xb) == 2) {
            val composerImpl = it as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Shares q1.l_2(3) with the MainAppScreenLambda18 message, but adds z_2.h in the sixth
        // slot and passes 196614, 130526.
        M2_2.b("¡Atención!", null, 0L, 0L, null, z_2.h, null, 0L, null, q1.l_2(3), 0L, 0, false, 0, 0, null, null, it, 196614, 0, 130526)
    }
}
