/*
 * Provides AutoResizedText, which lays text out at a starting size, lowers the size on each layout
 * pass that overflows, and draws nothing until a pass fits.
 */
package com.belsarix.sportsbook.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A Text that shrinks its font, a tenth at a time, until the text fits in maxLines.
 */
@Composable
fun AutoResizedText(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight? = null,
    maxLines: Int = 1,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier
) {
    // Both states reset when text or fontSize change, so new text starts again from the full size.
    // For example, 20.sp that overflows twice goes to 18 and then 16.2 before it fits.
    var size by remember(text, fontSize) { mutableStateOf(fontSize) }
    var fits by remember(text, fontSize) { mutableStateOf(false) }
    // drawWithContent hides the overflowing intermediate sizes. Once the size value is 1 or less,
    // shrinking stops and fits is set even if the text still overflows. softWrap is on only when
    // maxLines is above 1, so a single line overflows sideways instead of wrapping.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = size,
        fontWeight = fontWeight,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && size.value > 1f) size *= 0.9f else fits = true
        }
    )
}
