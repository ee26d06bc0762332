package com.belsarix.sportsbook

import g4.P2_2
import h0.t_2
import q0.E0_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda11 : Function3<t_2, l_2, Int, Unit> {
    override fun invoke(this_BadgedBox: t_2, it: l_2, ids: Int) {
        // 0x51 keeps bits 0, 4 and 6. ids = 16 reaches the check, but ids = 17 does not because
        // bit 0 survives.
        if ((ids and 0x51) == 16) {
            val composerImpl = it as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        E0_2.b(P2_2.b(it, 2131165441), "MIS APUESTAS", null, 0L, it, 48, 12)
    }
}
