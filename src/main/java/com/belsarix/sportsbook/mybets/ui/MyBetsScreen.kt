/*
 * Builds the "Mis apuestas" screen in Jetpack Compose. MyBetsScreen asks MyBetsViewModel for the
 * bets once, then observes the player and bets LiveData. It shows a login prompt when no player is
 * set, or a tab row whose selected index filters the bets by the state of their fixtures. The
 * filtered list goes to CloseBetView, which shows a placeholder card when the list is empty and
 * one CloseBetSummary card per bet otherwise. Each card picks its ticket views from the bet type
 * and from the leg of the first fixture, and places them between a header (stake and reference)
 * and a footer (stake and potential earnings).
 */
package com.belsarix.sportsbook.mybets.ui

import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.components.LockScreenOrientation
import com.belsarix.sportsbook.components.betsticketview.SelectedOddBuildView
import com.belsarix.sportsbook.components.betsticketview.SelectedOddFixtureView
import com.belsarix.sportsbook.components.betsticketview.SelectedOddView
import com.belsarix.sportsbook.components.generic.TabView
import com.belsarix.sportsbook.home.components.HeaderButton
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.data.network.response.TicketSelectionBuild
import com.belsarix.sportsbook.presentableBalance

/**
 * Shown by MyBetsScreen while the observed player is null. The button only forwards the tap to
 * onNeedLoginClicked, so the caller decides what logging in means.
 */
@Composable
fun NeedsLoginMyBets(
    onNeedLoginClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so the ConstraintLayout link passed by
    // MyBetsScreen applies before the centering and padding added here.
    Column(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Por favor, inicie sesi\u00f3n para ver sus apuestas",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        HeaderButton(
            "Iniciar sesi\u00f3n",
            { onNeedLoginClicked() },
            modifier = Modifier.height(40.dp)
        )
    }
}

/**
 * MainAppViewModel must come from the caller because it handles the login request. MyBetsViewModel
 * defaults to a Hilt instance from the nearest ViewModelStoreOwner.
 */
@Composable
fun MyBetsScreen(
    viewModel: MyBetsViewModel = hiltViewModel(),
    mainAppViewModel: MainAppViewModel
) {
    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    // With the constant Unit key, getMyBets runs once when the screen enters composition. It runs
    // again only if the screen leaves composition and comes back, not on recompositions.
    LaunchedEffect( key1 =  Unit  ){
        viewModel.getMyBets()
    }

    // The initial value is null, so the login prompt shows until the LiveData delivers a player,
    // even for a logged-in user.
    val currentPlayer by viewModel.currentPlayer.observeAsState(initial = null)
    // The bets start as an empty list, so before data arrives every tab shows the CloseBetView
    // placeholder.
    val currentBets by viewModel.currentBets.observeAsState(initial = emptyList())

    // Holds the selected tab. It survives recomposition through remember, but not recreation of
    // the activity.
    var tabIndex by remember { mutableStateOf(0) }


    ConstraintLayout(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 0.dp)
    ) {
        // The header Box is an empty 70dp spacer that pushes the title down from the top. Only one
        // of login or tabs is constrained in a given composition.
        val (header, title, tabs, login, content) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                }
                .height(70.dp)
        ) {}

        Text(
            text = "Mis apuestas",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .constrainAs(title) {
                    top.linkTo(header.bottom)
                },
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )

        // A null player selects the login prompt; any non-null player selects the tabbed bet list.
        if (currentPlayer == null) {
            NeedsLoginMyBets(
                onNeedLoginClicked = { mainAppViewModel.needsLogin() },
                modifier = Modifier.constrainAs(login) {
                    top.linkTo(title.bottom)
                }
            )
        } else {
            // The position of each label is the tabIndex value matched by the when below: 0 live,
            // 1 pending, 2 settled, 3 all.
            val tabRows = listOf("En vivo ahora", "Pendientes", "Determinadas", "Todo")
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Black)
                    .constrainAs(tabs) {
                        top.linkTo(title.bottom)
                        // The tabs and the bets below them fill the screen down to its bottom.
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the Box from the title's bottom to the
                        // parent's bottom, giving the inner Column a bounded height to scroll
                        // within.
                        height = Dimension.fillToConstraints
                    }
            ) {
                // The tab row and the bet list scroll together vertically. The row also scrolls
                // horizontally when the four labels are wider than the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(vertical = 5.dp)
                            .background(Color.Black)
                    ) {
                        // Choosing a tab writes tabIndex. This recomposes the screen and re-runs
                        // the filter for the new branch.
                        TabView(
                            tabRows,
                            tabIndex,
                            { tabIndex = it },
                            Color.Black,
                            unselectedFontColor = Color.DarkGray
                        )
                    }
                    // Live, pending, settled and all bets
                    when (tabIndex) {
                        // Keeps a bet when at least one of its fixtures has live == true. A parlay
                        // with one live fixture and one not yet started appears here.
                        0 -> CloseBetView(
                            currentBets = currentBets?.filter { bet ->
                                bet.fixtures?.filter { it.live == true }!!.size > 0
                            },
                            onBetClose = {},
                            modifier = Modifier.fillMaxSize()
                        )
                        // Keeps a bet when any fixture's result equals the exact string "TBA". A
                        // fixture with any other value, such as "TBD", does not count.
                        1 -> CloseBetView(
                            currentBets = currentBets?.filter { bet ->
                                bet.fixtures?.filter { it.result == "TBA" }!!.size > 0
                            },
                            onBetClose = {},
                            modifier = Modifier.fillMaxSize()
                        )
                        // Keeps a bet when any fixture's result differs from "TBA". A bet with one
                        // "TBA" fixture and one other result therefore appears under both
                        // Pendientes and Determinadas.
                        2 -> CloseBetView(
                            currentBets = currentBets?.filter { bet ->
                                bet.fixtures?.filter { it.result != "TBA" }!!.size > 0
                            },
                            onBetClose = {},
                            modifier = Modifier.fillMaxSize()
                        )
                        // Keeps every bet with at least one fixture; a bet whose fixtures are null
                        // or empty appears in no tab.
                        3 -> CloseBetView(
                            currentBets = currentBets?.filter { bet ->
                                (bet.fixtures?.size ?: 0) > 0
                            },
                            onBetClose = {},
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }

}

/**
 * Preview of CloseBetView on a black background with three mock bets: a single, a two-fixture
 * parlay and a build-leg single.
 */
@Preview
@Composable
fun MyBetsScreenPreview() {


    //mock with one right bet
    val rightFixture = listOf(
        BetSlipFixture(
            null, 1, "regular", null, true, "Real Madrid vs Barcelona", 1, "1X2", 0, 1,
            "2021-03-21T20:00:00Z", "Barcelona", "", 1.5, 1, 2, 100.0, false, "open",
            result = "TBA"
        )
    )
    // One fixture, so the header label is "Derecha". Its leg "regular" under betType "right"
    // renders one SelectedOddView with the whole fixture list.
    val rightBet = BetSlip(
        referenceId = "340285034852345",
        betType = "right",
        fixtures = rightFixture,
        totalAmount = 200.0,
        earnings = 300.0
    )

    //mock with one parley bet
    val parleyFixture = listOf(
        BetSlipFixture(
            null, 1, "regular", null, true, "Real Madrid vs Barcelona", 1, "1X2", 0, 1,
            "2021-03-21T20:00:00Z", "Barcelona", "", 1.5, 1, 2, 100.0, false, "open",
            result = "TBD"
        ),
        BetSlipFixture(
            null, 1, "regular", null, true, "Betis vs Girona", 1, "1X2", 0, 1,
            "2021-03-21T20:00:00Z", "Betis", "", 1.5, 1, 2, 100.0, false, "open",
            result = "TBD"
        )
    )

        // Two fixtures, so the header reads "Parlay de 2". betType "parlay" with leg "regular"
        // draws a separate SelectedOddView for each fixture.
        val parleyBet = BetSlip(
            referenceId = "340285034852345",
            betType = "parlay",
            fixtures = parleyFixture,
            totalAmount = 200.0,
            earnings = 300.0
        )

    // These selections belong to complexBet's "build" fixture, which SelectedOddBuildView renders.
    val buildSelection = listOf(
        TicketSelectionBuild("1x2", "1", "1", "Real Madrid", false, true, 1341234, 0, null),
        TicketSelectionBuild(
            "Ganador 1er tiempo (Real Madrid)", "1", "1", "Real Madrid", false, true, 1341234, 0, null
        ),
        TicketSelectionBuild("Real Madrid (+3.5)", "1", "1", "Real Madrid", false, true, 1341234, 0, null)
    )

    //mock with complex bet
    val complexBet = BetSlip(
        referenceId = "1341234907092134",
        betType = "right",
        fixtures = listOf(
            BetSlipFixture(
                null, 1, "build", buildSelection, true, "Real Madrid vs Barcelona", 0, "", 0, 0,
                "2021-03-21T20:00:00Z", "", "", 1.5, 1, 2, 100.0, false, "open",
                result = "TBD"
            )
        ),
        totalAmount = 100.0,
        earnings = 150.0
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The mock list goes straight to CloseBetView, so no tab filter from MyBetsScreen applies
        // in the preview.
        CloseBetView(listOf(rightBet,
            parleyBet,
            complexBet
        ) , onBetClose = {})
    }
}



/**
 * Lists bet cards, or a placeholder card when there is nothing to show. onBetClose is passed
 * unchanged to every CloseBetSummary.
 */
@Composable
fun CloseBetView(
    currentBets: List<BetSlip>?,
    onBetClose: (BetSlip) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both null and an empty list take this branch. For example, the "En vivo ahora" tab with no
    // live fixtures ends here.
    if (currentBets.isNullOrEmpty()) {
        // The placeholder uses a fresh Modifier, so the caller's modifier (fillMaxSize from
        // MyBetsScreen) applies only to the bet list below.
        Box(modifier = Modifier.padding(horizontal = 5.dp, vertical = 15.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.LightGray.copy(alpha = 0.2f))
                    .padding(horizontal = 30.dp, vertical = 30.dp)
                    .clip(RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "No hay apuestas que mostrar en estos momentos",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "Las apuestas que pueden ser cerradas total o parcialmente aparecer\u00e1n aqu\u00ed",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The early return keeps the placeholder from being followed by an empty list Column.
        return
    }

    // spacedBy puts 10dp between consecutive cards but none before the first or after the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        currentBets?.forEach { bet ->
            CloseBetSummary(bet,onBetClose)
        }
    }

}

/**
 * Builds the header label from the fixture count: 1 gives "Derecha", 3 gives "Parlay de 3", and 0
 * gives an empty string. fixtures must be non-null.
 */
private fun getSelectionNameForMultiple(item: BetSlip): String {
    return if (item.fixtures!!.size == 1) "Derecha"
    else if (item.fixtures.size > 1) "Parlay de ${item.fixtures.size}"
    else ""
}


/**
 * Draws one bet card as three stacked parts: a header row with the stake and selection label, the
 * ticket views chosen by bet type and leg, and a footer with the stake and potential earnings.
 */
@Composable
fun CloseBetSummary(betSlip: BetSlip, onBetClose: (BetSlip) -> Unit = {}) {
    // The first fixture's leg decides the view for the whole card, including every parlay fixture.
    // A null leg becomes "", which matches no branch below, so the middle section is left empty.
    val leg = betSlip.fixtures?.get(0)?.leg.orEmpty()
    // The card needs a non-empty fixtures list and non-null totalAmount and earnings; the !! reads
    // depend on that.
    val firstFixture = betSlip.fixtures!![0]
    val totalAmount = betSlip.totalAmount!!
    val earnings = betSlip.earnings!!

    val paddings = 10.dp
    val referenceId = betSlip.referenceId ?: ""
    val selectionName = getSelectionNameForMultiple(betSlip)
    val textReference = "#${referenceId}"
    // For a stake of 200.0 with two fixtures, the text is 200.0 formatted by presentableBalance, a
    // space, then "Parlay de 2".
    val textBetAmount = "${totalAmount.presentableBalance() } ${selectionName}"

    // Clipping the outer Column rounds the corners of the header and footer backgrounds drawn by
    // the children.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(paddings))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .height(44.dp)
                .background(Color.LightGray.copy(alpha = 0.2f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the amount take the free width, which pushes the reference text to
            // the right edge.
            Text(
                text = textBetAmount,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = paddings)
                    .background(Color.Transparent),
                color = Color.Red,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = textReference,
                modifier = Modifier
                    .padding(horizontal = paddings)
                    .background(Color.Transparent),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color.Red)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Only the betType values "right" and "parlay" draw ticket views. Any other value
            // leaves the area between the two dividers empty.
            when (betSlip.betType) {
                "right" -> {
                    when (leg) {
                        "regular" -> {
                            // A single regular bet passes all fixtures in one call. piaDecided
                            // comes from the first fixture's pia and falls back to false.
                            SelectedOddView(
                                null,
                                betSlip.fixtures ?: listOf(),
                                { },
                                false,
                                Color.LightGray.copy(alpha = 0.2f),
                                Color.White,
                                Color.White,
                                Color.White,
                                Color.White,
                                confirmedBetType = betSlip.betType,
                                isHistoryView = true,
                                piaDecided = betSlip.fixtures?.get(0)?.pia ?: false
                            )
                        }
                        "build" -> {
                            // A single build bet shows only the first fixture. Its amount is
                            // formatted from the Double's string form, and a null amount gives 0.0
                            // and "0.00".
                            SelectedOddBuildView(
                                betSlipFixture = firstFixture,
                                onCloseClicked = { },
                                betAmount = firstFixture.amount ?: 0.0,
                                betAmountString = firstFixture.amount?.toString()?.presentableBalance() ?: "0.00",
                                isConfirmationView = true,
                                backgroundColor = Color.LightGray.copy(alpha = 0.2f),
                                titleColor = Color.White,
                                marketNameColor = Color.White,
                                oddsColor = Color.White,
                                fixtureNameColor = Color.White,
                                confirmedBetType = betSlip.betType
                            )
                        }
                        "augmentation" -> {
                            // The augmentation leg follows the same pattern as build, but renders
                            // through SelectedOddFixtureView.
                            SelectedOddFixtureView(
                                betSlipFixture = firstFixture,
                                onCloseClicked = { },
                                betAmount = firstFixture.amount ?: 0.0,
                                betAmountString = firstFixture.amount?.toString()?.presentableBalance() ?: "0.00",
                                isConfirmationView = true,
                                backgroundColor = Color.LightGray.copy(alpha = 0.2f),
                                titleColor = Color.White,
                                marketNameColor = Color.White,
                                oddsColor = Color.White,
                                fixtureNameColor = Color.White,
                                confirmedBetType = betSlip.betType
                            )
                        }
                    }
                }
                "parlay" -> {
                    when (leg) {
                        "regular" -> {
                            // Each parlay fixture gets its own SelectedOddView through a
                            // one-element list, and index picks that fixture. Unlike the single
                            // case, no piaDecided is passed.
                            betSlip.fixtures?.forEachIndexed { index, _ ->
                                SelectedOddView(
                                    null,
                                    listOf(betSlip.fixtures!![index]),
                                    { },
                                    false,
                                    Color.LightGray.copy(alpha = 0.2f),
                                    Color.White,
                                    Color.White,
                                    Color.White,
                                    Color.White,
                                    confirmedBetType = betSlip.betType,
                                    isHistoryView = true
                                )
                            }
                        }
                        "build" -> {
                            // Each parlay fixture is drawn as its own build view, using that
                            // fixture's own amount.
                            for(selection in betSlip.fixtures!!)
                            {
                                SelectedOddBuildView(
                                    betSlipFixture = selection,
                                    onCloseClicked = { },
                                    betAmount = selection.amount ?: 0.0,
                                    betAmountString = selection.amount?.toString()?.presentableBalance() ?: "0.00",
                                    isConfirmationView = true,
                                    backgroundColor = Color.LightGray.copy(alpha = 0.2f),
                                    titleColor = Color.White,
                                    marketNameColor = Color.White,
                                    oddsColor = Color.White,
                                    fixtureNameColor = Color.White,
                                    confirmedBetType = betSlip.betType
                                )
                            }
                        }
                    }

                }
            }
        }
        // Separates the ticket views from the totals footer, matching the red divider under the
        // header.
        Divider(color = Color.Red, thickness = 0.5.dp)
        // The footer shows the bet-level totalAmount and earnings, not the per-fixture amounts
        // used by the build and augmentation views.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray.copy(alpha = 0.2f))
                .padding(top = paddings, bottom = paddings)
        ) {
            // The two columns split the row width evenly through weight 0.5f each. Each column
            // gets the same start padding.
            Column(
                modifier = Modifier
                    .padding(start = paddings)
                    .weight(0.5f)
            ) {
                Text(
                    text = "Apuesta",
                    color = Color.White,
                    fontSize = 12.sp
                )
                Text(
                    text = totalAmount.presentableBalance(),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = paddings)
                    .weight(0.5f)
            ) {
                Text(
                    text = "Ganancias potenciales",
                    color = Color.White,
                    fontSize = 12.sp
                )
                Text(
                    text = earnings.presentableBalance(),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }


}
