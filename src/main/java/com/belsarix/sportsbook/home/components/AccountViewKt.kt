package com.belsarix.sportsbook.home.components

import C7.a_2

import F0.i_2

import K0.p_2

import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.c0_2

import g4.O2_2
import g4.c3

import h0.g0_2
import h0.h0_2
import h0.j0_2
import h0.j_2

import h4.M_2

import i4.C2_2

import k1.z_2

import q0.M2_2

import t0.w_2
import t0.x_2

internal object `ComposableSingletons$AccountViewKt` {

    // Content of the "Salir" text button
    internal val lambda_1: Function3<*, *, *, *> = a_2.c(-921863907, fun(buttonScope: h0_2, composer: t0.l_2, changed: Int) {
        // Returns early only when bits 0x51 of changed equal exactly 16 and B() is true; any other
        // change bits always emit the text.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        val runtimeConstant = x_2.a
        M2_2.b("Salir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070)
    }, false)

    // Content of the deposit button: icon and "Depositar" laid out in a row
    internal val lambda_2: Function3<*, *, *, *> = a_2.c(1513133063, fun(buttonScope: h0_2, composer: t0.l_2, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Icon and label are emitted in this order inside one row, so swapping the two calls swaps
        // them on screen.
        val composerImpl = composer as w_2
        composerImpl.X(693286680)
        val modifier = i_2.a
        val measurePolicy = g0_2.a(j_2.a, F0.a_2.k, composerImpl)
        composerImpl.X(-1323940314)
        val density = composerImpl.l(c0_2.e) as r1.b_2
        val layoutDirection = composerImpl.l(c0_2.k) as r1.j_2
        val viewConfiguration = composerImpl.l(c0_2.p) as F0_2
        val nodeFactory = Z0.j_2.b
        val skippableContent = g4.m_2.b(modifier)
        composerImpl.a0()
        // Create the layout node on first composition, reuse it afterwards
        if (composerImpl.L) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.m0()
        }
        composerImpl.x = false
        x_2.P(measurePolicy, Z0.j_2.e, composerImpl)
        x_2.P(density, Z0.j_2.d, composerImpl)
        x_2.P(layoutDirection, Z0.j_2.f, composerImpl)
        B8.a_2.y(0, skippableContent, B8.a_2.w(composerImpl, viewConfiguration, Z0.j_2.g, composerImpl), composerImpl,
                2058660585)
        // The icon is 24 in size, with 10 of padding on one side separating it from "Depositar".
        c3.a(O2_2.a(composerImpl, 2131165346), "Deposit", M_2.h(j0_2.j(modifier, 24f), 0.0f, 0.0f, 10f, 0.0f, 11), null,
                null, 0.0f, null, composerImpl, 440, 120)
        M2_2.b("Depositar", null, p_2.f, C2_2.b(14), null, z_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 200070, 0, 131026)
        // This must stay after both children, since they are emitted into the node opened above.
        B8.a_2.C(composerImpl, false, true, false, false)
    }, false)
}
