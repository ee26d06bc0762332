package com.belsarix.sportsbook.home.components

import i4.p3_2
import i4.q3_2

import w1.g_2
import w1.h_2

private class TotalBalanceConstraints(
    private val totalBalance: h_2,
) : (g_2) -> Unit {
    /**
     * Both pairings target totalBalance: the first uses 10f, the second 0f.
     */
    override fun invoke(constrainAs: g_2) {
        p3_2.a(constrainAs.e, totalBalance.e, 10f, 4)
        q3_2.a(constrainAs.d, totalBalance.b, 0f, 4)
    }
}
