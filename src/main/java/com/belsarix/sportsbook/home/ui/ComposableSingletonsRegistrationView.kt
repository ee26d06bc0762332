/*
 * Provides two reusable composable lambdas: a row-scoped "OK" text label and a content block that
 * renders nothing.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text

internal object ComposableSingletonsRegistrationView {
    internal val okLabel: @Composable() (RowScope.() -> Unit) =
        @Composable {
            Text("OK")
        }

    /**
     * Fills a required composable slot while drawing nothing.
     */
    internal val emptyContent: @Composable() (() -> Unit) = @Composable { }
}
