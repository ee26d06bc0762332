package com.belsarix.sportsbook.home.ui

import K0.p_2
import F0.a_2
import X0.i_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import h0.j0_2
import q0.M2_2

/**
 * Lambdas live in this object so each is built once and reused.
 */
internal object ComposableSingletonsRegistrationDialog {
    internal val lambda_1: @Composable() (RowScope.() -> Unit) =
        @Composable {
            // The accept and cancel labels take different colors from p_2.
            M2_2.b("ACEPTAR", color = p_2.g)
        }

    internal val lambda_2: @Composable() (RowScope.() -> Unit) =
        @Composable {
            M2_2.b("CANCELAR", color = p_2.c)
        }

    /**
     * Takes no RowScope receiver, unlike the two button labels above.
     */
    internal val lambda_3: @Composable() (() -> Unit) =
        @Composable {
            Box(modifier = j0_2.f(Modifier, 1f), contentAlignment = a_2.a) {
                // A null contentDescription makes accessibility services treat the image as
                // decorative.
                Image(
                    painter = painterResource(id = 2131165372),
                    contentDescription = null,
                    modifier = j0_2.l(j0_2.h(Modifier, 40.dp), 200.dp)
                        .align(a_2.e),
                    contentScale = i_2.c
                )
            }
        }
}
