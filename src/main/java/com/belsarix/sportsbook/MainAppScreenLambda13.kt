package com.belsarix.sportsbook

import g4.O2_2
import q0.E0_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda13 : Function2<l_2, Int, Unit> {
    override fun invoke(this_BottomNavigationItem: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_BottomNavigationItem as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Same call shape as the SPORTBOOK and SLOTS items (O2_2.a, E0_2.a, 56). Only the resource
        // id and label differ.
        E0_2.a(O2_2.a(this_BottomNavigationItem, 2131165317), "CASINO", null, 0L, this_BottomNavigationItem, 56, 12)
    }
}
