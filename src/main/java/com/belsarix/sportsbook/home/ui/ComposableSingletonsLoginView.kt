/*
 * Holds one row-scoped composable lambda, built once and reused, that renders the text "Iniciar
 * sesión".
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text

internal object ComposableSingletonsLoginView {
    internal val loginLabel: @Composable() (RowScope.() -> Unit) =
        @Composable {
            Text("Iniciar sesión")
        }
}
