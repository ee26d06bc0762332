package com.belsarix.sportsbook.home.components

import F0.i_2

import K0.p_2
import K0.y_2

import g4.V2_2

import i4.C2_2

import k1.z_2

import q0.M2_2

import t0.Y_2
import t0.l_2
import t0.w_2

internal class AccountTabTitle(
    private val index: Int,
    private val title: String,
    private val tabIndexDelegate: Y_2,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.B()) {
                composerImpl.S()
                return
            }
        }
        // Only the tab whose index matches the delegate's current value gets the h weight; all
        // others get f.
        val fontWeight = if (`AccountTabOptions$lambda$15`(tabIndexDelegate) == index) z_2.h else z_2.f
        val modifier = V2_2.a(i_2.a, p_2.k, y_2.a)
        M2_2.b(
            title, modifier, p_2.c, C2_2.b(16), null, fontWeight, null, C2_2.b(0), null, null, 0L, 0, false, 0, 0,
            null, null, composer, 12583296, 0, 130896,
        )
    }
}
