/*
 * Renders a full-width strip for removing all ticket items, framed above and below by thin gray
 * dividers. The whole 50dp gray row is clickable, not just its text or icon, and it calls onClick
 * with no arguments. What clearing actually does is left entirely to the caller.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.R

@Composable
fun CleanAllRow(
   onClick: () -> Unit
) {
    // Every child fills the full width, so the horizontal centring has no visible effect here.
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Our horizontal divider in between elements
        Divider(
            modifier = Modifier
                .fillMaxWidth(1.0f),
           color = Color.Gray,
            thickness = 0.5f.dp,
        )
        // Our actual clean row where we can remove all items
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(50.dp)
                .background(Color.LightGray)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ){
            // The weighted spacer absorbs all free width and pushes the text and icon to the right
            // end. Because the row aligns its children to the bottom, both sit against the lower
            // edge of the 50dp strip rather than in its middle.
            Spacer(modifier = Modifier
                .weight(1.0f)
            )

            // The 10dp padding on every side keeps the text away from the icon and lifts it off
            // the bottom edge.
            Text(
                modifier = Modifier.padding(10.dp),
                text = "Limpiar todo",
                color = Color.DarkGray,
                fontSize = 14.sp
            )

            // The end padding is applied after the 25dp size, so it eats into that box. The
            // drawable is left about 10dp by 25dp and scales down to fit, roughly 10dp square,
            // then is tinted dark gray.
            Image(
                modifier = Modifier
                    .size(25.dp)
                    .padding(end = 15.dp),
                painter = painterResource(id = R.drawable.delete_icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.DarkGray))
        }
        // Our horizontal divider in between elements
        Divider(
            modifier = Modifier
                .fillMaxWidth(1.0f),
            color = Color.Gray,
            thickness = 0.5f.dp,
        )
    }
}
