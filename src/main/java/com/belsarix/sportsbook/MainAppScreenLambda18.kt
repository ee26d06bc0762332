package com.belsarix.sportsbook

import q0.M2_2
import t0.l_2
import t0.w_2

internal object
MainAppScreenLambda18 : Function2<l_2, Int, Unit> {
    override fun invoke(it: l_2, ids: Int) {
        if ((ids and 0xb) == 2) {
            val composerImpl = it as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // The text is fixed here with no balance check, so whoever shows this content decides when
        // it applies.
        M2_2.b("No cuentas con saldo retirable. Para cualquier duda, comunícate con nuestro equipo de atención al cliente.", null, 0L, 0L, null, null, null, 0L, null, q1.l_2(3), 0L, 0, false, 0, 0, null, null, it, 6, 0, 130558)
    }
}
