/*
 * Renders a confirmation panel for bets that have been placed: a red header with an accept button,
 * then one collapsible summary per bet slip, closed by a white strip. BetConfirmationView walks
 * the list and hands each slip to BetSummary. BetSummary turns the numeric totals into display
 * strings and passes them to ConfirmedBetSummary. ConfirmedBetSummary keeps its own
 * expand/collapse flag and, when expanded, lists each fixture by its leg kind. No state is shared
 * between slips; the only outward signal is the accept callback.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.betsticketview.SelectedOddBuildView
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.presentableBalance
import com.belsarix.sportsbook.presentableOdd

/**
 * Lays out the header and the per-slip summaries in a single column. The caller's modifier applies
 * to the outer column only, which is how the preview pins the panel to the bottom of the screen.
 */
@Composable
fun BetConfirmationView(
    confirmedBets: List<BetSlip>,
    onAcceptClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ){

        // The header is fixed at 60dp with bottom-aligned children, so the icon, title and button
        // rest on its lower edge rather than being centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.Red),
            verticalAlignment = Alignment.Bottom
        ) {

            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = R.drawable.info_outline_icon),
                contentDescription = "",
                modifier = Modifier.size(35.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Apuesta realizada",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // This weighted spacer takes all leftover width, pushing the accept button (and the
            // 5dp gap after it) to the right end whatever the title's width.
            Spacer(modifier = Modifier.weight(1f))
            // The button only forwards the click; dismissing the panel or clearing the list is
            // left to whoever supplies onAcceptClicked.
            Button(
                onClick = { onAcceptClicked() }
            ) { Text(text = "Aceptar") }
            Spacer(modifier = Modifier.width(5.dp))

        }

        // Each slip must carry a reference id, fixtures, total amount and earnings, because the
        // non-null assertions throw a NullPointerException on the first null. A missing bet type
        // is the only field tolerated, becoming an empty string. An empty list renders just the
        // header and the closing strip.
        confirmedBets.forEach { bet ->
            BetSummary(
                referenceId = bet.referenceId!!,
                betSlipFixtures = bet.fixtures!!,
                totalBetAmount = bet.totalAmount!!,
                winnings = bet.earnings!!,
                betType = bet.betType.orEmpty()
            )
        }

        Box(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(Color.White)
        )

    }
}

/**
 * Adapts one slip to ConfirmedBetSummary by converting both money values with Double.toString and
 * then presentableBalance. For example, 200.0 reaches presentableBalance as the text "200.0". The
 * divider above each summary separates consecutive slips.
 */
@Composable
fun BetSummary(
    referenceId: String,
    betSlipFixtures: List<BetSlipFixture> = emptyList(),
    totalBetAmount: Double = 0.0,
    winnings: Double = 0.0,
    betType: String
){
    Divider(color = Color.LightGray, thickness = 1.dp)
    ConfirmedBetSummary(
        refId = referenceId,
        confirmedBetType = betType,
        betAmount = totalBetAmount,
        betAmountString = totalBetAmount.toString().presentableBalance(),
        winningsString = winnings.toString().presentableBalance(),
        betSlipFixtures = betSlipFixtures,
    )
}

/**
 * Draws one slip's id, status, total, winnings and type, plus an optional detail list of its
 * fixtures. The detail flag is remembered per call site. Because the caller loops without keys,
 * the flag follows list position, and it starts collapsed again if the summary leaves composition.
 */
@Composable
fun ConfirmedBetSummary(
    refId: String,
    confirmedBetType: String,
    betAmount: Double? = null,
    betAmountString: String = "0.00",
    winningsString: String = "0.00",
    betSlipFixtures: List<BetSlipFixture> = emptyList()
) {
    // The context is read here because presentableOdd needs it when formatting each regular
    // fixture's odd.
    val context = LocalContext.current
    val isDetailVisible = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "ID de referencia $refId",
                modifier = Modifier.weight(1f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The status label is the same constant for every slip; nothing passed in changes it.
            Text(
                text = "Aceptada",
                modifier = Modifier.weight(0.5f),
                color = Color(0XFF009000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Apuesta total",
                modifier = Modifier.weight(0.5f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The amount strings arrive preformatted, so this row only appends the currency
            // suffix.
            Text(
                text = "${betAmountString} MXN",
                modifier = Modifier.weight(0.5f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "A ganar",
                modifier = Modifier.weight(0.5f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "${winningsString} MXN",
                modifier = Modifier.weight(0.5f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = "Tipo",
                modifier = Modifier.weight(0.5f),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Only a case-insensitive "right" shows "Derecha", and every other value, including an
            // empty type, shows "Parlay". So "RIGHT" gives "Derecha", while "single" gives
            // "Parlay" with no count, since the count below needs exactly "parlay".
            Text(
                text = if (confirmedBetType.lowercase() == "right") "Derecha" else "Parlay",
                modifier = Modifier
                    .weight(0.5f)
                    .clickable {
                        // The type label, the parlay count and the arrow icon all flip the same
                        // flag, so tapping any of them toggles the detail list.
                        isDetailVisible.value = !isDetailVisible.value
                    },
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )

            // For a parlay the fixture count follows the label, such as "(2)" for a two-fixture
            // slip.
            if (confirmedBetType.lowercase() == "parlay") {
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = "(${betSlipFixtures.size})",
                    modifier = Modifier
                        .clickable {
                            isDetailVisible.value = !isDetailVisible.value
                        },
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(modifier = Modifier.width(2.dp))
            // The arrow icon reflects the current flag, showing less-icon when expanded and
            // more-icon when collapsed, and recomposes whenever the flag changes.
            Image(
                painter = painterResource(id = if (isDetailVisible.value) R.drawable.expand_less_icon else R.drawable.expand_more_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(15.dp)
                    .clickable {
                        isDetailVisible.value = !isDetailVisible.value
                    },
            )
        }

        // The fixture list is built only while expanded, so a collapsed summary composes no
        // fixture rows at all.
        if (isDetailVisible.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = 0.dp, top = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every fixture starts with a divider, whatever its leg, so a fixture with an
                // unrecognised leg still leaves a lone divider line.
                betSlipFixtures.forEach { match ->
                    Divider(color = Color.LightGray, thickness = 1.dp)

                    // The leg string selects the layout by exact, case-sensitive match. "regular"
                    // draws name, market, selection and odd; "build" delegates to
                    // SelectedOddBuildView; any other value draws nothing more.
                    when (match.leg) {
                        "regular" -> {
                            Text(
                                text = match.name.orEmpty(),
                                color = Color.DarkGray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = match.market.orEmpty(),
                                color = Color.DarkGray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = match.selection.orEmpty(),
                                    modifier = Modifier.weight(1f),
                                    color = Color.DarkGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start
                                )
                                // The decimal odd is stringified first and then formatted, and
                                // orEmpty covers a null result from presentableOdd.
                                Text(
                                    text = match.decimal.toString().presentableOdd(context).orEmpty(),
                                    color = Color.DarkGray,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }

                        "build" -> {
                            // In confirmation mode the close action is a no-op. A missing fixture
                            // amount falls back to 0.0 for the number and "0.00" for the text,
                            // matching the defaults used elsewhere in this file.
                            SelectedOddBuildView(
                                betSlipFixture = match,
                                onCloseClicked = {},
                                betAmount = match.amount ?: 0.0,
                                betAmountString = match.amount?.toString()?.presentableBalance() ?: "0.00",
                                isConfirmationView = true
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Previews one parlay slip with two identical regular fixtures, a total of 200.0 and earnings of
 * 300.0. The type row therefore reads "Parlay (2)", and expanding it repeats the same fixture
 * twice.
 */
@Preview(showBackground = false)
@Composable
fun DefaultConfirmationPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The preview supplies every field that BetConfirmationView asserts non-null, so it
        // renders without throwing.
        BetConfirmationView(
            confirmedBets = listOf(
                BetSlip(
                    referenceId = "340285034852345",
                    betType = "parlay",
                    fixtures = listOf(
                        BetSlipFixture(
                            null,
                            1,
                            "regular",
                            null,
                            true,
                            "Real Madrid vs Barcelona",
                            1,
                            "1X2",
                            0,
                            1,
                            "2021-03-21T20:00:00Z",
                            "Barcelona",
                            "Real Madrid",
                            1.5,
                            1,
                            2,
                            100.0,
                            false,
                            "open",
                            result = "TBA",
                        ),
                        BetSlipFixture(
                            null,
                            1,
                            "regular",
                            null,
                            true,
                            "Real Madrid vs Barcelona",
                            1,
                            "1X2",
                            0,
                            1,
                            "2021-03-21T20:00:00Z",
                            "Barcelona",
                            "Real Madrid",
                            1.5,
                            1,
                            2,
                            100.0,
                            false,
                            "open",
                            result = "TBA"
                        )
                    ),
                    earnings = 300.0,
                    totalAmount = 200.0,
                )
            ),
            onAcceptClicked = {},
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }
}
