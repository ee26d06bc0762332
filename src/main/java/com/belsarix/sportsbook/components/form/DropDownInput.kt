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
 * A drop-down over options whose values are tags: shows the option whose value is the current one
 * (label and accessory label, or the accessory alone when compact) and passes the tag of the one
 * picked on. With nothing picked it shows its hint (placeHolder or label), or else the first option.
 * Serves the names of each caller: FixtureMarketSelections (defaultValue, onSelected, colours),
 * FormContainer (value, placeHolder, errorMessage, onSelect), MonthYearInput (list, value,
 * placeHolder, onValueChange, error), DayMonthYearInput (items, selected, onSelect, label, error)
 * and AccountView (value, onValueChange, backgroundColor, readOnly).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> DropDownInput(
    options: List<LabelValueEntry> = emptyList(), defaultValue: T? = null, onChange: (T) -> Unit = {}, onSelected: (T) -> Unit = {},
    modifier: Modifier = Modifier, containerColor: Color = Color.White, textColor: Color = Color.Black, isError: Boolean? = null,
    fontWeight: FontWeight = FontWeight.Normal, isCompact: Boolean = false,
    list: List<LabelValueEntry> = options, items: List<LabelValueEntry> = list, value: T? = defaultValue, selected: T? = value,
    onValueChange: (T) -> Unit = onSelected, onSelect: (T) -> Unit = onValueChange, placeHolder: String = "", label: String = placeHolder,
    errorMessage: String? = null, error: String? = errorMessage, backgroundColor: Color = containerColor, readOnly: Boolean = true
) {
    var expanded by remember { mutableStateOf(false) }
    val current = items.firstOrNull { it.value == selected } ?: if (label.isEmpty()) items.firstOrNull() else null
    Box(modifier.background(if (isError ?: (error != null)) Color.Red else backgroundColor).clickable { expanded = true }) {
        Row(Modifier.fillMaxSize().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!isCompact) Text(current?.label ?: label, Modifier.weight(1f), color = textColor, fontWeight = fontWeight)
            Text(error ?: (current as? LabelValueAccessory)?.accessoryLabel ?: "", color = textColor, fontWeight = fontWeight)
        }
        DropdownMenu(expanded, { expanded = false }) {
            items.forEach { option ->
                DropdownMenuItem({ expanded = false; onSelect(option.value as T) }) {
                    Text(listOfNotNull(option.label, (option as? LabelValueAccessory)?.accessoryLabel).joinToString(" "))
                }
            }
        }
    }
}
