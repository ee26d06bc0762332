/*
 * Draws a full-width white bet summary with up to three label/value rows: combined odds, total
 * stake and potential return. Each row puts a gray label on the left and its formatted value on
 * the right. The odds value is formatted by presentableOdd, which needs the Android context, while
 * amounts go through presentableBalance.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.presentableBalance
import com.belsarix.sportsbook.presentableOdd

/**
 * Only the exact string "DERECHA" hides the odds row, so any other value, including an empty or
 * differently cased one, shows all three rows.
 */
@Composable
fun BetSummaryColumn(oddsValue: Double, betAmount: Double, betType: String) {
    // Read once per composition so the odds row can pass it to presentableOdd.
    val context = LocalContext.current
    // The negative spacing of -10dp overlaps neighbouring rows into part of each row's 10dp text
    // padding, which tightens the stacked lines.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.spacedBy((-10).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Straight bets have no combined odds row
        if(betType != "DERECHA") {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(Color.White, RectangleShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Momios",
                    modifier = Modifier.padding(10.dp),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                // The weighted spacer takes all leftover width, which pushes the value text to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = presentableOdd(oddsValue, context),
                    modifier = Modifier.padding(10.dp),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Color.White, RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Apuesta total",
                modifier = Modifier.padding(10.dp),
                color = Color.Gray,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // String interpolation turns whatever presentableBalance returns into text for Text.
            Text(
                text = "${presentableBalance(betAmount)}",
                modifier = Modifier.padding(10.dp),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Color.White, RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "A ganar",
                modifier = Modifier.padding(10.dp),
                color = Color.Gray,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // The return is the plain product and still includes the stake, so odds 2.5 with a
            // stake of 100 show 250 before formatting.
            Text(
                text = "${presentableBalance(oddsValue * betAmount)}",
                modifier = Modifier.padding(10.dp),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }

    }

}
