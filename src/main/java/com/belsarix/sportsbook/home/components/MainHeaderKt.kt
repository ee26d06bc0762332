package com.belsarix.sportsbook.home.components

import C7.a_2

import F0.i_2

import K0.p_2

import android.content.Context

import androidx.compose.ui.platform.L_2

import g4.O2_2
import g4.c3

import h0.h0_2
import h0.j0_2

import h4.O_2

import i4.C2_2

import q0.M2_2

import t0.w_2

internal object `ComposableSingletons$MainHeaderKt` {

    // Content of the back button: arrow icon followed by "Regresar"
    internal val lambda_1: Function3<*, *, *, *> = a_2.c(-611401216, fun(buttonScope: h0_2, composer: t0.l_2, changed: Int) {
        // Emission is skipped only when bits 0x51 of changed equal 16 and B() is true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        val contextLocal = L_2.b
        val composerImpl = composer as w_2
        // The icon is looked up by its resource name
        val backIcon = O2_2.a(composer,
                (composerImpl.l(contextLocal) as Context).resources
                .getIdentifier("double_arrow_back", "drawable", (composerImpl.l(contextLocal) as Context).packageName))
        val modifier = i_2.a
        val iconSize = 20f
        // The icon is square, 20 by 20.
        c3.a(backIcon, "Image", j0_2.l(j0_2.h(modifier, iconSize), iconSize), null, null, 0.0f, null, composer, 440, 120)
        O_2.a(j0_2.l(modifier, 2f), composer)
        val textSize = C2_2.b(12)
        M2_2.b("Regresar", null, p_2.g, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                3462, 0, 131058)
    }, false)
}
