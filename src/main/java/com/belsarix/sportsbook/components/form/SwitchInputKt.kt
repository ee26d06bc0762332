@file:JvmName("SwitchInputKt")

package com.belsarix.sportsbook.components.form

import F0.a_2
import F0.i_2
import F0.l_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import h0.j0_2
import q0.M2_2
import q0.V1_2

@Composable
fun SwitchInput(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: l_2 = i_2,
) {
    Row(modifier = j0_2.h(i_2, 50), verticalAlignment = a_2.l) {
        // No state is kept here: the caller must feed the value from onCheckedChange back through
        // checked.
        V1_2.a(checked, onCheckedChange, null, false, null, null)
        M2_2.b(label)
    }
}
