package com.belsarix.sportsbook

import g4.P2_2
import q0.E0_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda12 : Function2<l_2, Int, Unit> {
    override fun invoke(this_BottomNavigationItem: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_BottomNavigationItem as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Unlike the CASINO and SLOTS items, this pairs P2_2.b with E0_2.b and passes 48 instead
        // of 56.
        E0_2.b(P2_2.b(this_BottomNavigationItem, 2131165376), "EN VIVO", null, 0L, this_BottomNavigationItem, 48, 12)
    }
}
