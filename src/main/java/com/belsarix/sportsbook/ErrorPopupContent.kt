package com.belsarix.sportsbook

import K0.p_2
import h0.c0_2
import i4.O_2
import kotlin.jvm.internal.Lambda
import q0.A_2
import q0.U_2
import t0.Y_2
import t0.k_2
import t0.l_2
import t0.w_2

internal class ErrorPopupContent(
    private val errorPopupVisibleState: Y_2
) : Lambda<Unit>(2), Function2<l_2?, Int, Unit> {
    override fun invoke(
        composer: l_2?,
        changed: Int
    ) {
        // The body runs unless the masked flags equal 2 and B() is true; e.g. changed 3 gives 3,
        // so it runs.
        if (((changed and 0xb) != 2) || !(composer as w_2).B()) {
            val colors: c0_2 = A_2.a
            val textStyle: U_2 = A_2.a(p_2.f, p_2.g, composer, 54, 12)

            // The dismiss callback is cached until the popup state changes
            val composerImpl = composer as w_2
            composerImpl.X(1157296644)
            val stateChanged = composerImpl.f(errorPopupVisibleState)
            var onDismiss = composerImpl.D()
            // A new action is built and stored only when the state changed or D() returned k_2.a.
            if (stateChanged || onDismiss === k_2.a) {
                onDismiss = ErrorPopupDismissAction(errorPopupVisibleState)
                composerImpl.k0(onDismiss)
            }
            composerImpl.r(false)

            O_2.c(
                onDismiss as Function0<Unit>,
                null,
                null,
                textStyle,
                null,
                `ComposableSingletons$MainAppScreenKt`.lambda_6,
                composerImpl,
                805306368,
                382,
            )
        } else {
            (composer as w_2).S()
            return
        }
    }
}
