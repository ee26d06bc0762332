package com.belsarix.sportsbook.home.components

import C7.a_2

import K0.p_2

import h0.h0_2

import i4.C2_2

import k1.z_2

import q0.M2_2

import t0.w_2
import t0.x_2

internal object `ComposableSingletons$BetConfirmationViewKt` {

    // Content of the "Aceptar" text button
    internal val lambda_1: Function3<*, *, *, *> = a_2.c(-1367174203, fun(buttonScope: h0_2, composer: t0.l_2, changed: Int) {
        // Emission is skipped only when bits 0x51 of changed equal 16 and B() is true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        val runtimeConstant = x_2.a
        val colorConstant = p_2.m
        val textColor = p_2.f
        val textSize = C2_2.b(12)
        val weightConstant = z_2.b
        // The label uses fixed values (size 12, color p_2.f, weight z_2.h), so it never follows
        // caller styling.
        M2_2.b("Aceptar", null, textColor, textSize, null, z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131026)
    }, false)
}
