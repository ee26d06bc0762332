package com.belsarix.sportsbook

import g4.O2_2
import q0.E0_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda1 : Function2<l_2, Int, Unit> {
    override fun invoke(this_Row: l_2, it: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((it and 0xb) == 2) {
            // Reached only when the masked flags equal 2, e.g. it = 6 gives 6 and 0xb = 2. Any l_2
            // that is not a w_2 throws ClassCastException here.
            val composerImpl = this_Row as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        E0_2.a(O2_2.a(this_Row, 2131165572), "SPORTBOOK", null, 0L, this_Row, 56, 12)
    }
}
