/*
 * Draws the bottom bar of a bet ticket by stacking three children in one Box: a white rounded
 * badge at the left holding the selection count in red, a fixed label in the centre, and an odds
 * label at the right that appears only when odds text is given. Height, width and background come
 * entirely from the caller's modifier.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BottomTicketView(
    modifier: Modifier = Modifier,
    numSelections: String = "0",
    selectionOdds: String = ""
) {
    // This Box sets no size or colour itself, so the white texts depend on the background passed
    // in through the modifier.
    Box(
        modifier = modifier
    ) {
        // Rounded badge showing the number of selections
        Box (
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(45.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .align(Alignment.CenterStart)
                    .background(Color.White)
            ){
            // The count is shown exactly as passed in, with no formatting, so the default shows
            // "0".
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = numSelections,
                color = Color.Red,
                fontSize = 14.sp,
                fontWeight = FontWeight.W900
            )
        }
        // Aligned to the centre of the whole bar, not to the gap between the badge and the odds
        // label.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = "BOLETO",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W900
        )
        // An empty string hides the odds label entirely, while any other value, even spaces, is
        // shown after the prefix: for example "2.50" becomes "MOMIOS 2.50".
        if(selectionOdds != "") {
            Text(
                modifier = Modifier
                    .padding(end = 15.dp)
                    .align(Alignment.CenterEnd),
                text = "MOMIOS " + selectionOdds,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500
            )
        }
    }
}
