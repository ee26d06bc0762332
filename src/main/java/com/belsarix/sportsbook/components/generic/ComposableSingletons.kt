/*
 * Shared composable lambda that fills its parent with black at 50% alpha, giving a dimming
 * backdrop over whatever lies behind it.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object ComposableSingletons {
    /**
     * Held as a value typed as a composable lambda, so it can be passed straight into any slot
     * that takes composable content.
     */
    internal val halfOpacityBackdrop: @Composable () -> Unit = {
            // Full-size backdrop at half opacity
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5F), RectangleShape))
    }
}
