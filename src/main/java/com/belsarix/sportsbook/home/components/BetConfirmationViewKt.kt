package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Named without the $ of the compiled name: the Compose compiler makes that class for
// BetConfirmationView.kt's own lambdas.
internal object ComposableSingletonsBetConfirmationViewKt {

    // Content of the "Aceptar" text button
    internal val acceptLabel: @Composable RowScope.() -> Unit = {
        // The label uses fixed values (size 12, white, bold), so it never follows caller styling.
        Text("Aceptar", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}
