package com.belsarix.sportsbook.home.components

import C7.a_2

import K0.p_2

import h0.t_2

import i4.C2_2

import k1.z_2

import q0.M2_2

import t0.w_2
import t0.x_2

internal object `ComposableSingletons$BetsMenuViewKt` {

    // Content of the badged box: the "Selecciones" label
    internal val lambda_1: Function3<*, *, *, *> = a_2.c(-1949456081, fun(boxScope: t_2, composer: t0.l_2, changed: Int) {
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
        val textColor = p_2.b
        val textSize = C2_2.b(18)
        val weightConstant = z_2.b
        // The label uses fixed values (size 18, color p_2.b, weight z_2.h), so it never follows
        // caller styling.
        M2_2.b("Selecciones", null, textColor, textSize, null, z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200070, 0, 131026)
    }, false)
}
