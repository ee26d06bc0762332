package com.belsarix.sportsbook.components.form

import C7.a_2
import K0.p_2
import h0.h0_2
import q0.M2_2
import t0.w_2
import t0.x_2

/**
 * Each entry wraps its content once under a fixed integer key, so the same instance is reused
 * rather than rebuilt.
 */
object `ComposableSingletons$FormContainerKt` {
    internal val lambda_1 =
        a_2.c(
            1831249242,
            { scope: h0_2, composer: t0.l_2, changed: Int ->
                if ((changed and 0x51) == 16 && (composer as w_2).B()) {
                    composer.S()
                    return@c
                }
                x_2.a
                p_2.m
                M2_2.b(
                    "OK",
                    null,
                    p_2.g,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0x186,
                    0,
                    131066,
                )
            },
            false,
        )

    internal val lambda_2 =
        a_2.c(850241013, { composer: t0.l_2, changed: Int ->
            if ((changed and 0xB) == 2 && (composer as w_2).B()) {
                composer.S()
                return@c
            }

            x_2.a
        }, false)

    internal val lambda_3 =
        a_2.c(365295764, { composer: t0.l_2, changed: Int ->
            if ((changed and 0xB) == 2 && (composer as w_2).B()) {
                composer.S()
                return@c
            }

            // This heading and the message below pass the same q1.l_2(3) value and flags, so they
            // render alike.
            M2_2.b(
                "Error",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                q1.l_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                130558,
            )
        }, false)

    internal val lambda_4 =
        a_2.c(-119649485, { composer: t0.l_2, changed: Int ->
            if ((changed and 0xB) == 2 && (composer as w_2).B()) {
                composer.S()
                return@c
            }

            M2_2.b(
                    "Al menos uno de los campos del formulario es inválido, favor de revisarlo",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                q1.l_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                130558,
            )
        }, false)
}
