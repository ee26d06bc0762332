package com.belsarix.sportsbook.home.components

import i4.p3_2
import i4.q3_2

import w1.g_2

internal object AccountSummaryTopLinks : (g_2) -> Unit {
    /**
     * Applies two anchor pairings from constrainAs.c, each with 20f.
     */
    override fun invoke(constrainAs: g_2) {
        p3_2.a(constrainAs.e, constrainAs.c.c, 20f, 4)
        q3_2.a(constrainAs.d, constrainAs.c.b, 20f, 4)
    }
}
