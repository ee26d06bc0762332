/*
 * Draws an on/off switch with a text label; the caller keeps the state and receives each toggle
 * through onCheckedChange.
 */
@file:JvmName("SwitchInputKt")

package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.layout.height
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

@Composable
fun SwitchInput(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The 50.dp height is chained after the caller's modifier, and vertical centring lines the
    // switch up with its label.
    Row(modifier = modifier.height(50.dp), verticalAlignment = Alignment.CenterVertically) {
        Switch(checked, onCheckedChange)
        Text(label)
    }
}
