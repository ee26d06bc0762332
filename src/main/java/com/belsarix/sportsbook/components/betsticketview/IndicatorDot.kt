package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The small round bullet drawn before a condition or a leg. */
@Composable
fun IndicatorDot() = Box(Modifier.size(6.dp).background(Color.Red, CircleShape))
