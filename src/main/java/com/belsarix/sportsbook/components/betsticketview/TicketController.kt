/*
 * Renders the bet ticket: one card for each odd in three selection lists (fixture odds, builder
 * odds and plain odds), a single-bet/parlay switch, a running summary and a submit button. Each
 * card remembers its own stake as a pair of states, the parsed Double and the text typed, and
 * registers both in maps keyed by the odd's id or selection id during composition. The summary
 * reads those maps after all cards have been composed in the same pass. The submit click copies
 * the stakes back into the fixtures and passes a BetSlip to onBetSubmited. The tab index decides
 * the stake rule everywhere: a stake per card on DERECHA, one shared parlay stake on PARLAY.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.components.generic.TabSelector
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.presentableBalance

/**
 * Every entry in the three lists must have a non-null amount and decimal, and a non-null id
 * (selectionId for selectedOdds), or the !! operators below throw during composition. error drives
 * the banner, and acceptChange only changes the button label.
 */
@Composable
fun TicketController(
    selectedOdds: List<BetSlipFixture> = emptyList(),
    selectedBuildOdds: List<BetSlipFixture> = emptyList(),
    selectedFixtureOdds: List<BetSlipFixture> = emptyList(),
    onCloseClicked: (List<BetSlipFixture>) -> Unit,
    onCleanAllClicked: () -> Unit,
    onBetSubmited: (BetSlip) -> Unit,
    error: String? = null,
    acceptChange: Boolean = false
) {

    // These maps are created again on every composition, so they hold only the rows composed in
    // this pass. The states they point to survive because each row creates them with remember
    // inside its key block. Each list has its own pair of maps, so an id in one list never
    // overwrites an entry that belongs to another list.
    val betAmountDic = mutableMapOf<Int?, MutableState<Double?>>()
    val betAmountStringDic = mutableMapOf<Int?, MutableState<String>>()
    val betBuilderAmountDic = mutableMapOf<Int?, MutableState<Double?>>()
    val betBuilderAmountStringDic = mutableMapOf<Int?, MutableState<String>>()
    val increasedBetAmountDic = mutableMapOf<Int?, MutableState<Double?>>()
    val increasedBetAmountStringDic = mutableMapOf<Int?, MutableState<String>>()

    // One stake shared by all selections on the parlay tab, starting at 10.0 with matching text.
    // It is remembered once for the whole ticket, not per row.
    val parlayAmount = remember { mutableStateOf(10.0) }
    val parlayAmountString = remember { mutableStateOf("10.00") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
            .clickable { print("ticket clicked") }
    ) {
        val tabOptions = listOf("BOLETO")
        val betTypeTabs = listOf("DERECHA", "PARLAY")
        var tabIndex by remember {
            // Chosen only on first composition, since remember has no keys. PARLAY (1) is
            // preselected only when there are only plain odds, their count is not 1 and no two
            // share a fixture id. For example, two plain odds on fixtures 7 and 9 give PARLAY, one
            // odd gives DERECHA, and two odds on fixture 7 give DERECHA. Three empty lists also
            // give PARLAY.
            mutableStateOf(if (selectedOdds.size != 1 && !moreThanOneSelectionPerFixture(selectedOdds) && selectedBuildOdds.size <= 0 && selectedFixtureOdds.size <= 0) 1 else 0)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = Color.LightGray, shape = RectangleShape)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Single fixed header tab whose badge counts every selection. For example, 2 plain, 1
            // builder and 0 fixture odds show a badge of 3.
            TabSelector(
                tabTitles = tabOptions,
                tabBadges = listOf(selectedOdds.size + selectedBuildOdds.size + selectedFixtureOdds.size),
                selectedIndex = 0,
            )

            // Switching tabs recomposes the whole ticket, which changes isBetInput on every card,
            // shows or hides the parlay row and changes how the total stake is summed.
            TabSelector(betTypeTabs, selectedIndex = tabIndex, onIndexChange = {
                tabIndex = it
            })

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(color = Color.Gray, shape = RectangleShape),
                verticalArrangement = Arrangement.spacedBy(0.5.dp)
            ) {
                selectedFixtureOdds.forEach { odd ->
                    // Each row is keyed by its odd, so its remembered stake stays with it when an
                    // earlier row is removed.
                    key(odd.id) {
                    // The initial stake comes from odd.amount only when this key first enters
                    // composition. Later changes to odd.amount by the caller don't reset a stake
                    // that is already remembered.
                    increasedBetAmountDic[odd.id!!] = remember {
                        mutableStateOf(odd.amount)
                    }
                    increasedBetAmountStringDic[odd.id] = remember {
                        // presentableBalance is called on odd.amount!!, so a fixture odd without
                        // an amount throws here.
                        mutableStateOf(odd.amount!!.presentableBalance())
                    }
                    val amount = increasedBetAmountDic[odd.id]?.value
                    val text = increasedBetAmountStringDic[odd.id]?.value ?: "0.00"

                    SelectedOddFixtureView(
                        odd,
                        onCloseClicked = { onCloseClicked(listOf(odd)) },
                        onInputChanged = { value ->
                            // Keep the input only if it is a number with at most two decimals
                            val doubleValue = value.toDoubleOrNull()
                            val hasDecimalPoint = value.contains(".")
                            val dotTailLength = value.length - value.indexOf(".")

                            if (value == "") {
                                // Clearing the field stores a stake of 0.0 and an empty text, so
                                // the total treats the row as zero.
                                increasedBetAmountDic[odd.id]?.value = 0.0
                                increasedBetAmountStringDic[odd.id]?.value = ""
                            } else if (
                                (doubleValue != null && hasDecimalPoint && dotTailLength <= 3)
                                || (doubleValue != null && !hasDecimalPoint)
                            ) {
                                // Accepted when the text parses and has at most two digits after
                                // the dot. For "12.5", dotTailLength is 4 - 2 = 2, so it is
                                // accepted. For "12.345", it is 6 - 2 = 4, so it is rejected.
                                // Without a dot, dotTailLength is never used.
                                increasedBetAmountDic[odd.id]?.value = doubleValue
                                increasedBetAmountStringDic[odd.id]?.value = value
                            } else {
                                // A rejected input writes the previous values back unchanged, so
                                // the field keeps showing the last accepted text.
                                increasedBetAmountDic[odd.id]?.value =
                                    increasedBetAmountDic[odd.id]?.value
                                increasedBetAmountStringDic[odd.id]?.value =
                                    increasedBetAmountStringDic[odd.id]?.value ?: "0.00"
                            }
                        },
                        betAmount = amount,
                        betAmountString = text,
                        isBetInput = betTypeTabs[tabIndex] == "DERECHA",
                    )
                    }
                }

                // Builder odds follow the same rules as fixture odds: keyed by id, stake from
                // amount, and the same two-decimal input check, stored in their own pair of maps.
                selectedBuildOdds.forEach { odd ->
                    key(odd.id) {
                    betBuilderAmountDic[odd.id!!] = remember {
                        mutableStateOf(odd.amount)
                    }
                    betBuilderAmountStringDic[odd.id] = remember {
                        mutableStateOf(odd.amount!!.presentableBalance())
                    }
                    val amount = betBuilderAmountDic[odd.id]?.value
                    val text = betBuilderAmountStringDic[odd.id]?.value ?: "0.00"

                    SelectedOddBuildView(
                        odd,
                        onCloseClicked = { onCloseClicked(listOf(odd)) },
                        onInputChanged = { value ->
                            // Keep the input only if it is a number with at most two decimals
                            val doubleValue = value.toDoubleOrNull()
                            val hasDecimalPoint = value.contains(".")
                            val dotTailLength = value.length - value.indexOf(".")

                            if (value == "") {
                                betBuilderAmountDic[odd.id]?.value = 0.0
                                betBuilderAmountStringDic[odd.id]?.value = ""
                            } else if (
                                (doubleValue != null && hasDecimalPoint && dotTailLength <= 3)
                                || (doubleValue != null && !hasDecimalPoint)
                            ) {
                                betBuilderAmountDic[odd.id]?.value = doubleValue
                                betBuilderAmountStringDic[odd.id]?.value = value
                            } else {
                                betBuilderAmountDic[odd.id]?.value =
                                    betBuilderAmountDic[odd.id]?.value
                                betBuilderAmountStringDic[odd.id]?.value =
                                    betBuilderAmountStringDic[odd.id]?.value ?: "0.00"
                            }
                        },
                        betAmount = amount,
                        betAmountString = text,
                        isBetInput = betTypeTabs[tabIndex] == "DERECHA",
                    )
                    }
                }

                // Plain odds are keyed by selectionId, not id, so two selections on the same
                // fixture each keep their own stake.
                selectedOdds.forEach { odd ->
                    key(odd.selectionId) {
                    betAmountDic[odd.selectionId!!] = remember {
                        mutableStateOf(odd.amount)
                    }
                    betAmountStringDic[odd.selectionId] = remember {
                        mutableStateOf(odd.amount!!.presentableBalance())
                    }
                    val amount = betAmountDic[odd.selectionId]?.value
                    val text = betAmountStringDic[odd.selectionId]?.value ?: "0.00"

                    // Unlike the other two card types, this view receives onCloseClicked directly
                    // instead of a lambda that wraps the odd in a list.
                    SelectedOddView(
                        null,
                        listOf(odd),
                        onCloseClicked,
                        canEdit = true,
                        backgroundColor = Color.White,
                        titleColor = Color.DarkGray,
                        displaySelections = false,
                        displayInputKeys = false,
                        isBetInput = betTypeTabs[tabIndex] == "DERECHA",
                        onKeyInputClicked = {},
                        betAmount = amount,
                        betAmountString = text,
                        onInputChanged = { value ->
                            // Keep the input only if it is a number with at most two decimals
                            val doubleValue = value.toDoubleOrNull()
                            val hasDecimalPoint = value.contains(".")
                            val dotTailLength = value.length - value.indexOf(".")

                            if (value == "") {
                                // Same input rules as the fixture cards: empty means 0.0, a valid
                                // number with up to two decimals is stored, anything else leaves
                                // both states as they were.
                                betAmountDic[odd.selectionId]?.value = 0.0
                                betAmountStringDic[odd.selectionId]?.value = ""
                            } else if (
                                (doubleValue != null && hasDecimalPoint && dotTailLength <= 3)
                                || (doubleValue != null && !hasDecimalPoint)
                            ) {
                                betAmountDic[odd.selectionId]?.value = doubleValue
                                betAmountStringDic[odd.selectionId]?.value = value
                            } else {
                                betAmountDic[odd.selectionId]?.value =
                                    betAmountDic[odd.selectionId]?.value
                                betAmountStringDic[odd.selectionId]?.value =
                                    betAmountStringDic[odd.selectionId]?.value ?: "0.00"
                            }
                        },
                    )
                    }
                }
            }

            // Clearing is left entirely to the caller, and no stake state is reset here.
            CleanAllRow(
                onCleanAllClicked
            )

            // The shared stake input exists only on the parlay tab. Its value is remembered
            // outside this branch, so it survives switching back and forth.
            if (betTypeTabs[tabIndex] == "PARLAY") {
                ParlayRow(
                    betAmount = parlayAmount.value,
                    betAmountString = parlayAmountString.value,
                    onClick = {},
                    onInputChanged = { value ->
                        // Keep the input only if it is a number with at most two decimals
                        val doubleValue = value.toDoubleOrNull()
                        val hasDecimalPoint = value.contains(".")
                        val dotTailLength = value.length - value.indexOf(".")

                        if (value == "") {
                            parlayAmount.value = 0.0
                            parlayAmountString.value = ""
                        } else if (
                            (doubleValue != null && hasDecimalPoint && dotTailLength <= 3)
                            || (doubleValue != null   && !hasDecimalPoint)
                        ) {
                            // The !! cannot throw here, because this branch is only reached when
                            // doubleValue is non-null.
                            parlayAmount.value = doubleValue!!
                            parlayAmountString.value = value
                        } else {
                            parlayAmount.value = parlayAmount.value
                            parlayAmountString.value = parlayAmountString.value
                        }
                    }
                )
            }

            // Combined odds are the product of every selection's decimal across all three lists,
            // whichever tab is active. For example, 1.5 and 2.0 give 3.0, and no selections give
            // 1.0.
            var totalOdds = 1.0
            selectedOdds.forEach {
                totalOdds *= it.decimal!!
            }
            selectedBuildOdds.forEach {
                totalOdds *= it.decimal!!
            }
            selectedFixtureOdds.forEach {
                totalOdds *= it.decimal!!
            }

            // On DERECHA, the stake is the sum of every row's stake from the maps filled above,
            // with null counted as 0. For example, rows of 5.0 and 10.0 give 15.0. On PARLAY, it
            // is the single shared stake.
            var amount = 0.0
            if (betTypeTabs[tabIndex] == "DERECHA") {
                betAmountDic.forEach { oddAmount ->
                    amount += oddAmount.value.value ?: 0.0
                }
                betBuilderAmountDic.forEach {
                    amount += it.value.value ?: 0.0
                }
                increasedBetAmountDic.forEach {
                    amount += it.value.value ?: 0.0
                }
            } else if (betTypeTabs[tabIndex] == "PARLAY") {
                amount = parlayAmount.value
            }

            // The banner is shown while error is non-null, and its height and colour are fixed.
            androidx.compose.animation.AnimatedVisibility(error != null) {
                Box(
                    Modifier
                        .fillMaxWidth(1f)
                        .height(30.dp)
                        .background(color = Color(0xFFAC555C), shape = RectangleShape)
                ) {
                    // The fallback sentence appears only when error is null, which is the case
                    // while the banner animates out.
                    Text(
                        text = error ?: "El precio y la disponibilidad de sus " +
                                "selecciones han cambiado.",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(4.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }

            // The summary receives the combined odds, the total stake computed above and the
            // active tab title.
            BetSummaryColumn(
                oddsValue = totalOdds,
                betAmount = amount,
                betType = betTypeTabs[tabIndex],
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .background(color = Color.Red, shape = RectangleShape)
                    .height(44.dp)
                    .clickable {
                        // The click reads the maps captured from the composition that built this
                        // lambda, so it sees the stakes of the rows composed in that pass.
                        var betSlip: BetSlip? = null

                        // With all three lists empty, betSlip stays null and onBetSubmited is not
                        // called.
                        if (selectedOdds.isNotEmpty() || selectedBuildOdds.isNotEmpty() || selectedFixtureOdds.isNotEmpty()) {
                            if (betTypeTabs[tabIndex] == "DERECHA") {
                                selectedOdds.forEach { fixture ->
                                    betAmountDic[fixture.selectionId]?.value?.let {
                                        // The stake is written into the caller's fixture object
                                        // itself, so the caller's lists carry the new amounts
                                        // after the click.
                                        fixture.amount = it
                                    }
                                }
                                selectedBuildOdds.forEach { fixture ->
                                    betBuilderAmountDic[fixture.id]?.value?.let {
                                        fixture.amount = it
                                    }
                                }
                                selectedFixtureOdds.forEach { fixture ->
                                    increasedBetAmountDic[fixture.id]?.value?.let {
                                        fixture.amount = it
                                    }
                                }
                                // Single bets are sent as type "right". Plain odds without an
                                // amount are dropped, while builder and fixture odds are sent as
                                // they are.
                                betSlip = BetSlip(
                                    null,
                                    "right",
                                    selectedOdds.filter { it.amount != null } + selectedBuildOdds + selectedFixtureOdds,
                                    null,
                                    null
                                )
                            } else if (betTypeTabs[tabIndex] == "PARLAY") {
                                // On parlay, every fixture whose row has a non-null stake gets the
                                // shared parlay stake instead. The row's own value only decides
                                // whether the overwrite happens.
                                selectedOdds.forEach { fixture ->
                                    betAmountDic[fixture.selectionId]?.value?.let {
                                        fixture.amount = parlayAmount.value
                                    }
                                }

                                selectedBuildOdds.forEach { fixture ->
                                    betBuilderAmountDic[fixture.id]?.value?.let {
                                        fixture.amount = parlayAmount.value
                                    }
                                }
                                selectedFixtureOdds.forEach { fixture ->
                                    increasedBetAmountDic[fixture.id]?.value?.let {
                                        fixture.amount = parlayAmount.value
                                    }
                                }
                                // All selections from the three lists are sent under type
                                // "parlay", without filtering.
                                betSlip = BetSlip(
                                    null,
                                    "parlay",
                                    selectedOdds + selectedBuildOdds + selectedFixtureOdds,
                                    null,
                                    null
                                )
                            }
                        }
                        if (betSlip != null) {
                            onBetSubmited(betSlip)
                        }
                    }
            ) {
                // Only the label depends on acceptChange. The click does the same submission
                // either way.
                Text(
                    text = if (acceptChange) "ACEPTAR CAMBIOS" else "REALIZAR APUESTA",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W900
                )
            }

            // Leaves empty space below the button at the end of the scrolling column.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/**
 * True when at least two plain odds share a fixture id. For example, ids [7, 7, 9] map to 3
 * entries but only 2 distinct ones, so the result is true. Null ids count as one shared value.
 */
private fun moreThanOneSelectionPerFixture(selectedOdds: List<BetSlipFixture>): Boolean {
    val fixtureIds = selectedOdds.map { it.id }
    return fixtureIds.size != fixtureIds.distinct().size
}
