/*
 * Keeps three composable lambdas as object fields, so callers reuse the same instances instead of
 * building new ones. Two of them are row-scoped text labels that fit any composable taking
 * RowScope content. The third is a logo block with no receiver.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.R

internal object ComposableSingletonsRegistrationDialog {
    internal val acceptLabel: @Composable() (RowScope.() -> Unit) =
        @Composable {
            // The accept and cancel labels take different colors.
            Text("ACEPTAR", color = Color.Red)
        }

    internal val cancelLabel: @Composable() (RowScope.() -> Unit) =
        @Composable {
            Text("CANCELAR", color = Color.DarkGray)
        }

    /**
     * The box fills the full available width, and the image's own Center alignment overrides the
     * box's TopStart, so the logo sits horizontally centered.
     */
    internal val logo: @Composable() (() -> Unit) =
        @Composable {
            Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
                // FillHeight scales the drawable to the fixed 40 dp height while keeping its
                // aspect ratio inside a 200 dp wide slot. The null contentDescription marks it as
                // decorative for accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.lasvegas_logo_black),
                    contentDescription = null,
                    modifier = Modifier.height(40.dp).width(200.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
}
