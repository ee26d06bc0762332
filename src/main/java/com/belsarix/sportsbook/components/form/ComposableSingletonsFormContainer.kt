package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

// (The compiler's own ComposableSingletons$FormContainerKt holds FormContainer.kt's lambdas, so this
// object has a name of its own.)
/**
 * Each entry wraps its content once under a fixed integer key, so the same instance is reused
 * rather than rebuilt.
 */
object ComposableSingletonsFormContainer {
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text("OK", color = Color.Red)
    }

    internal val emptyContent: @Composable () -> Unit = {
    }

    internal val errorTitle: @Composable () -> Unit = {
        // This heading and the message below pass the same TextAlign.Center, so they render
        // alike.
        Text("Error", textAlign = TextAlign.Center)
    }

    internal val invalidFormMessage: @Composable () -> Unit = {
        Text(
                    "Al menos uno de los campos del formulario es inválido, favor de revisarlo",
            textAlign = TextAlign.Center,
        )
    }
}
