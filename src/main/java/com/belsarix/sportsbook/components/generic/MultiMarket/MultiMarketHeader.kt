/*
 * Draws a header row of three centered column titles taken from a component's context string. An
 * empty spacer pushes the titles to the right, so they sit over the rightmost three quarters of
 * the row.
 */
package com.belsarix.sportsbook.components.generic.MultiMarket

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.search.data.network.GenericComponentData

@Composable
fun MultiMarketHeader(component: GenericComponentData){
    val context = component.context
    // The context holds the column titles separated by ':'
    val labels= context.split(":")

    Row(modifier = Modifier
        .fillMaxWidth(fraction = 1f)
        .padding(vertical = 10.dp) ) {
        // Weights are relative, so 0.25 against 0.75 gives the spacer a quarter of the row width
        // and the titles the rest.
        Spacer(modifier = Modifier.weight(0.25f))
            Row(
                modifier = Modifier.weight(0.75f)) {
                // The context must split into at least three labels: "a:b" gives only two, and
                // labels[2] then throws an index error. Any labels after the third are ignored.
                Text(
                    text = labels[0],
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    modifier = Modifier.weight(0.3f))
                // Inner weights 0.3, 0.35 and 0.35 sum to 1, so the first title gets 30% of the
                // titles area and the others 35% each.
                Text(text = labels[1], fontSize = 14.sp, textAlign = TextAlign.Center, maxLines = 2,modifier = Modifier.weight(0.35f))
                Text(text = labels[2], fontSize = 14.sp, textAlign = TextAlign.Center, maxLines = 2,modifier = Modifier.weight(0.35f))
        }

    }

}
