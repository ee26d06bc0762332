package com.belsarix.sportsbook.components.generic

import C7.a_2
import F0.i_2
import K0.p_2
import K0.y_2
import g4.V2_2
import h0.j0_2
import h0.s

object ComposableSingletons {
    /**
     * Kept in an object property, so one lambda instance is built once and reused on every access.
     */
    internal val lambda_1 = a_2.c(
        -972579264,
        { _: b0.l_2, innerComposer: t0.l_2, _: Int ->
            // Full-size backdrop at half opacity
            s.a(
                V2_2.a(
                    j0_2.e(i_2.a),
                    p_2.b(0.5F, p_2.b),
                    y_2.a
                ),
                innerComposer,
                0
            )
        },
        false
    )
}
