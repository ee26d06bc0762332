/*
 * Renders one parlay entry of the bet ticket as a full-width column with the given background. It
 * shows a fixed PARLAY title row, then a row with the fixture name on the left and its formatted
 * decimal odd on the right, then one BuildSelectionRow per build item. Each selection row gets an
 * icon mode from its position in the list.
 */
package com.belsarix.sportsbook.components.betsticketview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.presentableOdd
import androidx.compose.material.Text

@Composable
fun SelectedParlayView(
    betSlipFixture: BetSlipFixture,
    onCloseClicked: () -> Unit,
    onInputChanged: (String) -> Unit = {},
    betAmount: Double? = null,
    betAmountString: String = "0.00",
    isConfirmationView: Boolean = false,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.Black,
    oddsColor: Color = Color.Black,
    marketNameColor: Color = Color.Black,
    fixtureNameColor: Color = Color.Black
) {
    // presentableOdd takes a Context, so it is read once from the composition here.
    val context: Context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Badge "PARLAY"
            Text(
                text = "PARLAY",
                modifier = Modifier.weight(1f),
                color = titleColor,
                fontSize = 16.sp
            )
        }
        // nombre del parlay y su cuota
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null fixture name shows as empty text.
            Text(
                text = betSlipFixture.name ?: "",
                color = fixtureNameColor,
                fontSize = 14.sp
            )
            // The weighted Spacer takes all leftover width, which pushes the odd to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // A null decimal shows an empty odd text instead of calling presentableOdd.
            val presentable = betSlipFixture.decimal?.presentableOdd(context) ?: ""
            Text(
                text = presentable,
                color = oddsColor,
                fontSize = 14.sp
            )
        }

        // ---- lista de selecciones (build) ----
        betSlipFixture.build?.forEachIndexed { index, buildItem ->
            val mode = when {
                // A single-item build gets UNIQUE no matter its index.
                betSlipFixture.build.size == 1 -> BuildIconMode.UNIQUE
                // Positions strictly between first and last are MIDDLE: with 3 items, index 1 is
                // MIDDLE, index 0 falls to INITIAL via else, and index 2 is FINAL.
                betSlipFixture.build.size > 1 && index > 0 && index < betSlipFixture.build.lastIndex -> BuildIconMode.MIDDLE
                // With 2 items there is no middle, so index 0 is INITIAL and index 1 is FINAL.
                betSlipFixture.build.size > 1 && index == betSlipFixture.build.lastIndex -> BuildIconMode.FINAL
                else -> BuildIconMode.INITIAL
            }
            // A build item whose market or selection is null throws a NullPointerException while
            // composing.
            BuildSelectionRow(
                textColor = marketNameColor,
                marketLabel = buildItem.market!!,
                selectionLabel = buildItem.selection!!,
                iconMode = mode
            )
        }
    }
}
