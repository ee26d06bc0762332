/*
 * Lays out one promo strip from a component's children, matched by their component string, in a
 * horizontally scrolling 50 dp row. A title and subtitle are stacked on the left, followed by
 * every promo button's text in child order.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import androidx.compose.material3.Text

@Composable
fun PromoSliderRow(component: GenericComponentData) {
    // find takes only the first matching child, and a null child list, no match or a null context
    // all give an empty string. For example, children [PromoButton "B", PromoSliderTitle "A",
    // PromoButton "C"] give title "A", subtitle "" and buttons B then C.
    val title = component.children?.find { it.component == "PromoSliderTitle" }?.context ?: ""
    val subtitle = component.children?.find { it.component == "PromoSliderSubTitle" }?.context ?: ""

    val promoButtons = component.children?.filter { it.component == "PromoButton" }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = subtitle,
                color = Color.Black,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Nothing is drawn here when the child list is null, and a button whose context is null
        // shows an empty label.
        promoButtons?.forEach {
            Text(
                text = it.context ?: "",
                color = Color.Blue,
                fontSize = 12.sp,
            )
        }
        // Trailing space after the last item, which spacedBy precedes with its 10 dp gap, so the
        // scroll end gets 30 dp in all.
        Spacer(modifier = Modifier.width(20.dp))
    }
}
