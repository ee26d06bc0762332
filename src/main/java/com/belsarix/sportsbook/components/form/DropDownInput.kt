package com.belsarix.sportsbook.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.home.ui.LabelValueAccessory
import com.belsarix.sportsbook.home.ui.LabelValueEntry

/**
 * A drop-down over options whose values are tags: shows the option whose value is defaultValue
 * (label and accessory label, or the accessory alone when compact) and passes the tag of the one
 * picked to onSelected.
 */
@Composable
fun DropDownInput(
    options: List<LabelValueAccessory>, defaultValue: String, onChange: (Any) -> Unit, onSelected: (Any) -> Unit,
    modifier: Modifier = Modifier, containerColor: Color, textColor: Color, isError: Boolean,
    fontWeight: FontWeight, isCompact: Boolean = false
) {
    var expanded by remember { mutableStateOf(false) }
    val current = options.firstOrNull { it.value == defaultValue } ?: options.firstOrNull()
    Box(modifier.background(if (isError) Color.Red else containerColor).clickable { expanded = true }) {
        Row(Modifier.fillMaxSize().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!isCompact) Text(current?.label ?: "", Modifier.weight(1f), color = textColor, fontWeight = fontWeight)
            Text(current?.accessoryLabel ?: "", color = textColor, fontWeight = fontWeight)
        }
        DropdownMenu(expanded, { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem({ expanded = false; onSelected(option.value) }) { Text("${option.label} ${option.accessoryLabel}") }
            }
        }
    }
}

/** The account view's shape: options by label, the current value, and the picked option's value. */
@Composable
fun DropDownInput(
    options: List<LabelValueEntry>, value: Any?, onValueChange: (Any) -> Unit, modifier: Modifier = Modifier,
    backgroundColor: Color, readOnly: Boolean
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier.background(backgroundColor).clickable { expanded = true }, contentAlignment = Alignment.CenterStart) {
        Text(options.firstOrNull { it.value == value }?.label ?: "", Modifier.padding(horizontal = 10.dp), Color.DarkGray)
        DropdownMenu(expanded, { expanded = false }) {
            options.forEach { option -> DropdownMenuItem({ expanded = false; onValueChange(option.value) }) { Text(option.label) } }
        }
    }
}
