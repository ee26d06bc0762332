package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the back button: arrow icon followed by "Regresar". (The compiler's own
// ComposableSingletons$MainHeaderKt holds MainHeader.kt's lambdas, so this has a name of its own.)
internal val MainHeaderBackContent: @Composable RowScope.() -> Unit = {
    val context = LocalContext.current
    // The icon is looked up by its resource name
    val backIcon = painterResource(context.resources.getIdentifier("double_arrow_back", "drawable", context.packageName))
    val iconSize = 20f
    // The icon is square, 20 by 20.
    Image(backIcon, "Image", Modifier.height(iconSize.dp).width(iconSize.dp))
    Spacer(Modifier.width(2.dp))
    Text("Regresar", color = Color.Red, fontSize = 12.sp)
}
