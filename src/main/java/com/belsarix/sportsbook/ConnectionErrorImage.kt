/*
 * Shows the connection-error picture as a 100 dp image, centred horizontally in a full-width
 * column, with 50 dp of empty space above it and 20 dp below it.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ConnectionErrorImage() {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Children are emitted in this order: a 50 spacer, the image, then a 20 spacer. Reordering
        // them changes what the column shows.
        Spacer(Modifier.size(50.dp))
        // ContentScale.Fit scales the drawable to fit inside the 100 dp square and keeps its
        // aspect ratio. The null content description leaves the image unlabelled for accessibility
        // services.
        Image(painterResource(R.drawable.connection_error), null, Modifier.size(100.dp), contentScale = ContentScale.Fit)
        Spacer(Modifier.size(20.dp))
    }
}
