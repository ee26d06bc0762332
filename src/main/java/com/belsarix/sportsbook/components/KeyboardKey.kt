package com.belsarix.sportsbook.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One key of the stake keypad: its label centred, clickable while enabled. */
@Composable
fun KeyboardKey(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    Box(modifier.clickable(enabled = enabled, onClick = onClick), contentAlignment = Alignment.Center) { Text(text, color = Color.White) }
