/*
 * Shows the fixed notice that there is no withdrawable balance as centred text, paired with the
 * WithdrawErrorTitle heading.
 */
package com.belsarix.sportsbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun WithdrawErrorMessage() {
    Text("No cuentas con saldo retirable. Para cualquier duda, comunícate con nuestro equipo de atención al cliente.", textAlign = TextAlign.Center)
}
