/*
 * Provides the fading overlay layer the main screen stacks. It wraps the caller's content in a
 * full-size Box that can be dimmed and can carry a close image. Visibility combines the caller's
 * showOverlay with a local closed flag, so the caller decides when the overlay opens and the
 * overlay itself can hide on a close tap.
 */
package com.belsarix.sportsbook.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.R

/**
 * Fades content in over the screen while showOverlay holds. The close button hides it until
 * showOverlay is set again.
 */
@Composable
fun AnimatedOverlay(
    showOverlay: Boolean,
    backgroundColor: Color,
    hasCloseButton: Boolean,
    useVisibleBackground: Boolean,
    content: @Composable () -> Unit
) {
    // Keyed on showOverlay, so closed resets to false each time the caller's flag changes. For
    // example, with showOverlay true, a close tap sets closed and hides the overlay while the
    // caller still holds true. It reappears only after the caller sets false and then true again.
    var closed by remember(showOverlay) { mutableStateOf(false) }
    AnimatedVisibility(visible = showOverlay && !closed, enter = fadeIn(), exit = fadeOut()) {
        // The Box fills the screen whether or not it is dimmed. With useVisibleBackground true,
        // the colour at 0.8 alpha shades what lies beneath; otherwise the box is transparent.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (useVisibleBackground) backgroundColor.copy(alpha = 0.8f) else Color.Transparent)
        ) {
            content()
            // The close image is composed after content, so it draws on top of it in the top-end
            // corner.
            if (hasCloseButton) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Cerrar",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .size(32.dp)
                        .clickable { closed = true }
                )
            }
        }
    }
}
