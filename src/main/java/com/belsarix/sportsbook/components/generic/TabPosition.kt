/*
 * Holds a tab's horizontal offset and width, both in Dp.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.ui.unit.Dp

data class TabPosition(val left: Dp, val width: Dp)
