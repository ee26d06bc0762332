package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsBetsMenuViewKt {

    // Content of the badged box: the "Selecciones" label
    internal val selectionsLabel: @Composable BoxScope.() -> Unit = {
        // The label uses fixed values (size 18, black, bold), so it never follows caller styling.
        Text("Selecciones", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
