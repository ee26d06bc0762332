package com.belsarix.sportsbook

import F0.a_2
import F0.i_2
import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.c0_2
import g4.O2_2
import g4.c3
import h0.A_2
import h0.j0_2
import h0.j_2
import t0.l_2
import t0.w_2
import t0.x_2

internal object
MainAppScreenLambda4 : Function2<l_2, Int, Unit> {
    override fun invoke(this_EmptyState: l_2, it: Int) {
        if ((it and 0xb) == 2) {
            val composerImpl = this_EmptyState as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        val horizontalAlignment = a_2.p
        val modifierCompanion = i_2.a
        val columnModifier = j0_2.f(modifierCompanion, 1.0F)
        // This casts again outside the skip branch, so a non-w_2 l_2 throws ClassCastException
        // even when it and 0xb is not 2.
        val composerImpl = this_EmptyState as w_2
        composerImpl.X(-483455358)
        val measurePolicy = A_2.a(j_2.b, horizontalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        val density = composerImpl.l(c0_2.e) as r1.b_2
        val layoutDirection = composerImpl.l(c0_2.k) as r1.j_2
        val viewConfiguration = composerImpl.l(c0_2.p) as F0_2
        val nodeFactory = Z0.j_2.b
        val content = g4.m_2.b(columnModifier)
        // Create the layout node, or reuse it on recomposition
        composerImpl.a0()
        if (composerImpl.L) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.m0()
        }
        composerImpl.x = false
        // The setters run in a fixed order: measure policy, density, layout direction, then view
        // configuration inside B8.a_2.w. Every layout block in these files keeps this order.
        x_2.P(measurePolicy, Z0.j_2.e, composerImpl)
        x_2.P(density, Z0.j_2.d, composerImpl)
        x_2.P(layoutDirection, Z0.j_2.f, composerImpl)
        B8.a_2.y(0, content, B8.a_2.w(composerImpl, viewConfiguration, Z0.j_2.g, composerImpl), composerImpl, 2058660585)
        val contentScale = X0.i_2.a
        // Differs from the MainAppScreenLambda7 image by resource 2131165391 and by wrapping
        // j0_2.f(..., 1.0F) in j0_2.h with 200.
        c3.a(O2_2.a(composerImpl, 2131165391), null, j0_2.h(j0_2.f(modifierCompanion, 1.0F), 200), null, contentScale, 0.0F, null, composerImpl, 25016, 104)
        // Passes the same false, true, false, false sequence that MainAppScreenLambda7 gives to r
        // one call at a time. Keep the two in step.
        B8.a_2.C(composerImpl, false, true, false, false)
    }
}
