/*
 * Renders a full-width section header row from a GenericComponentData, reading optional styling
 * and link data from its children by their component name. Each lookup takes the first matching
 * child and falls back to an empty string when children is null or nothing matches, and empty
 * values select theme defaults. Tapping the row sends a GenericEvent through genericEvent.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.search.data.network.GenericComponentData

@Composable
fun SectionTitle(
    component: GenericComponentData,
    genericEvent: (GenericEvent) -> Unit,
) {
    val rightLabel = component
        .children
        ?.firstOrNull { it.component == "RightLabel" }
        ?.context.orEmpty()

    // Passed unchanged as the payload of every tap event.
    val linkData = component
        .children
        ?.firstOrNull { it.component == "LinkData" }
        ?.context.orEmpty()

    val titleStyle = component
        .children
        ?.firstOrNull { it.component == "TextFormat" }
        ?.context.orEmpty()

    // TextFormat context: "<weight>,<hex color>,<font size in sp>"
    val (fontWeight, titleColor, fontSize) = if (titleStyle.isNotEmpty()) {
        // The context needs at least three comma-separated parts and a numeric third part,
        // otherwise indexing or toFloat throws; for example "bold,FF0000,14" yields weight "bold",
        // color #FF0000 and 14.sp.
        val args = titleStyle.split(",")
        Triple(
            args[0],
            Color(android.graphics.Color.parseColor("#${args[1]}")),
            args[2].toFloat().sp
        )
    } else {
        Triple(
            "normal",
            Theme.colors.sectionTitleTextColor,
            Theme.fonts.sectionTitleFontSize.sp
        )
    }

    // The "#" prefix is added only to a non-empty value, so parseColor gets a hex color string
    // while an empty value still selects the theme background below.
    val backgroundColor = component
        .children
        ?.firstOrNull { it.component == "BackgroundColor" }
        ?.context.orEmpty()
        .let { if (it.isNotEmpty()) "#$it" else it }

    // IntrinsicSize.Max makes the row as tall as its tallest text, so both texts center within one
    // shared height.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(IntrinsicSize.Max)
            .background(
                if (backgroundColor.isNotEmpty())
                    Color(android.graphics.Color.parseColor(backgroundColor))
                else
                    Theme.colors.sectionTitleBackground,
                RectangleShape
            )
            .clickable {
                // Every tap reports "SectionTitle" with the LinkData, even when they are
                // empty.
                genericEvent(
                    GenericEvent(
                        "SectionTitle",
                        linkData
                    )
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all the width the right label leaves, and only the exact
        // string "bold" makes it bold.
        Text(
            text = component.context.orEmpty(),
            modifier = Modifier
                .weight(1f)
                .padding(10.dp),
            fontWeight = if (fontWeight == "bold") FontWeight.Bold else FontWeight.Normal,
            color = titleColor,
            fontSize = fontSize
        )
        // Sized to its content and always white at 10 sp, whatever TextFormat says.
        Text(
            text = rightLabel,
            color = Color.White,
            modifier = Modifier.padding(10.dp),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
