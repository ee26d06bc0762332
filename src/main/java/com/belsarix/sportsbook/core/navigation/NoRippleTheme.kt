/*
 * Turns off the ripple: the colour follows the local content colour, but all four alphas (dragged,
 * focused, hovered, pressed) are zero, so nothing is drawn.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.belsarix.sportsbook.core.navigation

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
