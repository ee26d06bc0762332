/*
 * Shows one sport as a tappable column, with an image loaded by Coil from the image string above a
 * one-line centered label. A tap passes type and linkId to onButtonClicked.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * A sport's icon over its label; a tap sends (type, linkId). Defaults: empty linkId, a no-op
 * onButtonClicked, size 10, normal weight, and enabled.
 */
@Composable
fun SportButton(name: String, image: String, type: String, linkId: String = "",
        onButtonClicked: (String, String) -> Unit = { _, _ -> }, fontSize: Int = 10,
        fontWeight: FontWeight = FontWeight.Normal, enabled: Boolean = true) {
    // Padding comes before clickable, so the outer 10dp is not part of the touch area. With
    // enabled false, taps never reach onButtonClicked.
    Column(
        Modifier.padding(10.dp).wrapContentSize(Alignment.Center).clickable(enabled) { onButtonClicked(type, linkId) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description means screen readers skip the image. Fit scales it to stay whole
        // inside the 30x30 box.
        AsyncImage(ImageRequest.Builder(LocalContext.current).data(image).build(), null,
            Modifier.height(30.dp).width(30.dp), contentScale = ContentScale.Fit)
        // Long names stay on one line and are cut with an ellipsis. The default fontSize 10
        // becomes 10.sp.
        Text(name, Modifier.fillMaxWidth().padding(top = 5.dp), color = Color.White, fontSize = fontSize.sp,
            fontWeight = fontWeight, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
    }
}
