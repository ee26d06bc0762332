package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.R

// (The compiler's own ComposableSingletons$AccountViewKt holds AccountView.kt's lambdas, so these
// have names of their own.)
// Content of the "Salir" text button
internal val AccountViewSalirContent: @Composable RowScope.() -> Unit = {
    Text("Salir")
}

// Content of the deposit button: icon and "Depositar" laid out in a row
internal val AccountViewDepositContent: @Composable RowScope.() -> Unit = {
    // Icon and label are emitted in this order inside one row, so swapping the two calls swaps
    // them on screen.
    Row {
        // The icon is 24 in size, with 10 of padding on one side separating it from "Depositar".
        Image(painterResource(R.drawable.deposit_icon), "Deposit", Modifier.size(24.dp).padding(end = 10.dp))
        Text("Depositar", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
