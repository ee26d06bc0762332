/*
 * Lays out the connection-error notice as one centred column. The column holds a large heading, a
 * justified explanatory paragraph, and a fixed-height strip with a logo pinned to its bottom.
 */
package com.belsarix.sportsbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ConnectionErrorMessage() {
    // Spaced by 10 where RestrictedCountryImage and ConnectionErrorImage stack from the top.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Heading and body differ in text, size (32 vs 16) and alignment (centred vs justified).
        Text("ERROR DE CONEXIÓN", fontSize = 32.sp, textAlign = TextAlign.Center)
        // The text is a literal Spanish string, not a string resource, so locale-specific
        // resources never replace it.
        Text("Estimado usuario, lamentamos informarle que la aplicación de EJEMPLO APUESTAS no ha podido establecer una conexión con nuestros servidores. Por favor, verifique su conexión a internet y vuelva a intentarlo. Para más información, por favor contacte a nuestro servicio de atención a clientes.", fontSize = 16.sp, textAlign = TextAlign.Justify)
        // The box is 70 dp tall but the image only 40 dp, so BottomCenter alignment leaves 30 dp
        // of blank space above the logo.
        Box(modifier = Modifier.fillMaxWidth().height(70.dp)) {
            // A null content description marks the logo as decorative for accessibility, and Fit
            // scales it to the 40 dp height without cropping.
            Image(painterResource(R.drawable.lasvegas_logo_black), null, Modifier.height(40.dp).align(Alignment.BottomCenter), contentScale = ContentScale.Fit)
        }
    }
}
