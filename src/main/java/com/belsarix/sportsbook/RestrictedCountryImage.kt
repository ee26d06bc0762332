/*
 * Draws the map image for the restricted-country gate screen, centred at the top of a full-width
 * column.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun RestrictedCountryImage() {
    // ContentScale.Fit keeps the image's aspect ratio inside the full-width, 200.dp-high box. The
    // image is letterboxed and not cropped.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Differs from the ConnectionErrorImage image by resource map_error_icon and by a full-width
        // image 200 high.
        Image(painterResource(R.drawable.map_error_icon), null, Modifier.fillMaxWidth().height(200.dp), contentScale = ContentScale.Fit)
    }
}
