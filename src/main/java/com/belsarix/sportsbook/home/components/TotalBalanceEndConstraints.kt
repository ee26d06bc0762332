package com.belsarix.sportsbook.home.components

import i4.p3_2
import i4.q3_2

import w1.g_2
import w1.h_2

private class TotalBalanceEndConstraints(
    private val totalBalance: h_2,
) : (g_2) -> Unit {
    /**
     * Here the q3_2 pairing runs first and targets constrainAs.f with 20f.
     */
    override fun invoke(constrainAs: g_2) {
        q3_2.a(constrainAs.f, constrainAs.c.d, 20f, 4)
        p3_2.a(constrainAs.e, totalBalance.c, 0f, 4)
    }
}
