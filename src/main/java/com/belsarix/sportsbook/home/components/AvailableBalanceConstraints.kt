package com.belsarix.sportsbook.home.components

import i4.p3_2
import i4.q3_2

import w1.g_2
import w1.h_2

private class AvailableBalanceConstraints(
    private val availableBalance: h_2,
) : (g_2) -> Unit {
    /**
     * Both pairings target availableBalance, and only the second uses 20f.
     */
    override fun invoke(constrainAs: g_2) {
        p3_2.a(constrainAs.e, availableBalance.c, 0f, 4)
        q3_2.a(constrainAs.d, availableBalance.d, 20f, 4)
    }
}
