package com.belsarix.sportsbook

import g4.O2_2
import q0.E0_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda14 : Function2<l_2, Int, Unit> {
    override fun invoke(this_BottomNavigationItem: l_2, it: Int) {
        // With it = 10, 10 and 0xb = 10, not 2, so the cast and check are skipped and drawing
        // proceeds.
        if ((it and 0xb) == 2) {
            val composerImpl = this_BottomNavigationItem as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        E0_2.a(O2_2.a(this_BottomNavigationItem, 2131165570), "SLOTS", null, 0L, this_BottomNavigationItem, 56, 12)
    }
}
