package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import q0.M2_2

/**
 * Each lambda is created once here, so every use shares one instance.
 */
internal object ComposableSingletonsLoginView {
    internal val lambda_1: @Composable() (RowScope.() -> Unit) =
        @Composable {
            M2_2.b("Iniciar sesión")
        }
}
