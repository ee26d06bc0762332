/*
 * Draws one bet-slip entry in Compose: an optional result strip, a header with the selection, the
 * combined odd, the market and fixture names, an optional stake field or confirmed stake, a lock
 * for suspended legs, and a keypad that can collapse. SelectedOddView multiplies the legs'
 * decimals with getOddValueForMultiple and, when there are several legs, joins their names with
 * getFixtureNameForMultiple, then picks which parts to show from its flags. The caller owns the
 * stake text: the field reports each edit through onInputChanged and shows only the
 * betAmountString that comes back, copying it into its local TextFieldValue whenever the two
 * differ. BottomKeyInput draws the keypad that displayInputKeys opens or collapses, and it passes
 * each key label on unchanged.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.KeyboardKey
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.home.ui.OddInfo
import com.belsarix.sportsbook.presentableBalance
import com.belsarix.sportsbook.presentableOdd

/**
 * The stake field's text and selection are the only local state; every other value comes from
 * parameters, and every callback goes back to the caller. The first entry of selectedOdds supplies
 * the selection title, market, result, leg and the decimal used for the profit line. canEdit swaps
 * the close button for a spacer, and enabled = false turns the texts to the half-transparent
 * black. A non-null confirmedBetType adds the result strip and switches the stake column to its
 * read-only layout.
 */
@Composable
fun SelectedOddView(
    initialOddValue: Float? = null,
    selectedOdds:List<BetSlipFixture>,
    onCloseClicked: (List<BetSlipFixture>) -> Unit,
    canEdit:Boolean = true,
    backgroundColor:Color = Color.White,
    titleColor: Color = Color.Black,
    oddsColor:Color = Color(0xFFFDA63F),
    marketNameColor:Color = Color.Gray,
    fixtureNameColor: Color = Color.Gray,
    displaySelections:Boolean = false,
    onDisplaySelectionsClicked:()->Unit = {},
    displayInputKeys:Boolean = false,
    isBetInput:Boolean = false,
    onInputClicked:(OddInfo)->Unit = {},
    onKeyInputClicked: (String) -> Unit = {},
    betAmount: Double? = null,
    betAmountString: String = "0.00",
    enabled:Boolean = true,
    modifier: Modifier = Modifier,
    onInputChanged:(String)->Unit = {},
    confirmedBetType:String? = null,
    isHistoryView: Boolean = false,
    piaDecided: Boolean = false
) {

    // The shared colour for every text when enabled is false: black at 50% alpha.
    val disabledTextColor: Color = Color.Black.copy(alpha = 0.5f)
    val context = LocalContext.current
    // The product of all legs' decimals; for one leg it is that leg's own decimal. For example,
    // legs of 1.5 and 2.0 give 3.0. An empty list gives 1.0, which hides the odd text further
    // down.
    val oddValue =  getOddValueForMultiple(selectedOdds)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {

        // Result indicator
        if(confirmedBetType != null) {
            // Only the first leg's result and leg decide the marker, even when the entry holds
            // several legs.
            val selection = selectedOdds[0]
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .fillMaxHeight()
                    .background(Color.LightGray.copy(alpha = 0.2f))
            ) {

                // A first leg marked "Winner" or "Loser", or a decided early payout, gets an icon.
                // piaDecided picks the won icon even when the result is "Loser".
                if(selection.result == "Winner" || selection.result == "Loser" || piaDecided ) {
                    Image(
                        modifier = Modifier
                            .padding(top = if (selection.leg == "build") 10.dp else 15.dp)
                            .align(Alignment.TopEnd)
                            .size(15.dp),
                        painter = painterResource(id = if (selection.result == "Winner" || piaDecided)  R.drawable.ic_bet_won else R.drawable.ic_bet_lost),
                        contentDescription = "",
                    )
                } else {
                    // An unsettled selection gets a 5dp white dot. In both branches a "build" leg
                    // sits 5dp higher than the others.
                    Box(
                        Modifier
                            .padding(top = if (selection.leg == "build") 15.dp else 20.dp)
                            .size(5.dp)
                            .clipToBounds()
                            .background(Color.White, shape = CircleShape)
                            .align(Alignment.TopCenter)
                    )
                }
            }
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable {
                    print("do nothingh")
                }
        ) {

            // Because this is a Box, the stake column and the lock icon below are drawn over the
            // header's top-end corner and take no width from it.
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
            ) {
                //Header
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .height(IntrinsicSize.Max)
                ) {
                    // The close button gives onCloseClicked the whole selectedOdds list, not a
                    // single leg.
                    if(canEdit) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .padding(top = 10.dp)
                                .background(Color.Transparent)
                                .clickable {
                                    onCloseClicked(selectedOdds)
                                }
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Close",
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.Center),
                                tint = Color(0xFFA9A9A9)
                            )
                        }
                    } else {
                        // With no close button, this spacer keeps the texts away from the left
                        // edge.
                        Spacer(modifier = Modifier.width(10.dp))
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 10.dp)
                            .height(IntrinsicSize.Max)
                    ) {
                        // Selection and odds
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Transparent)
                        ) {
                            // An empty list, or a null selection on the first leg, shows an empty
                            // title.
                            Text(
                                text = if (selectedOdds.isNotEmpty()) selectedOdds[0].selection ?: "" else "",
                                modifier = Modifier.weight(1f),
                                color = if (enabled) titleColor else disabledTextColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            // The exact comparison with 1.0 hides the odd when the product is 1.0,
                            // and that includes the empty-list case.
                            if(oddValue != 1.0) {
                                // When enabled, the combined odd is drawn in white on a
                                // transparent background, in a fixed 50dp width aligned to the
                                // end.
                                if (enabled) {
                                    Text(
                                        text = if (selectedOdds.isNotEmpty()) {
                                            oddValue.presentableOdd(context)
                                        } else "",
                                        modifier = Modifier
                                            .padding(end = 10.dp)
                                            .width(50.dp)
                                            .background(Color.Transparent),
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.End
                                    )
                                } else {
                                    // When disabled, the odd gets an oddsColor background only if
                                    // initialOddValue was given and the current combined odd no
                                    // longer equals it after the Float is widened to Double.
                                    // Otherwise the background stays transparent.
                                    Text(
                                        text = if (selectedOdds.isNotEmpty()) {
                                            oddValue.presentableOdd(context)
                                        } else "",
                                        modifier = Modifier
                                            .padding(end = 10.dp)
                                            .width(50.dp)
                                            .background(
                                                if (initialOddValue != null && oddValue != initialOddValue.toDouble()) {
                                                    oddsColor
                                                } else {
                                                    Color.Transparent
                                                }
                                            ),
                                        color = disabledTextColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.End
                                    )
                                }
                            }
                        }

                        //Market
                        Text(
                            text = if (selectedOdds.isNotEmpty())  selectedOdds[0].market!! else "",
                            modifier = Modifier,
                            color = if (enabled) marketNameColor else disabledTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        //Name
                        var name = ""
                        // One leg shows its own name, and several legs show all names joined by
                        // commas. An empty list leaves the name blank.
                        if(selectedOdds.isNotEmpty() && selectedOdds.size == 1) {
                            name =  selectedOdds[0].name!!
                        } else if (selectedOdds.size > 1) {
                            name =  getFixtureNameForMultiple(selectedOdds)
                        }

                        Text(
                            text = name,
                            color = if (enabled) {
                                fixtureNameColor
                            } else {
                                disabledTextColor
                            },
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )

                        // A decided early payout adds two fixed labels side by side, and the
                        // second one has a green tint.
                        if(piaDecided) {
                            Row {
                                Box(
                                    modifier = Modifier
                                        .border(1.dp, Color.White)
                                ) {
                                    Text(
                                        text = "Pago anticipado",
                                        modifier = Modifier
                                            .align(Alignment.CenterStart)
                                            .padding(horizontal = 5.dp, vertical = 2.dp),
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        letterSpacing = 0.sp,
                                        textAlign = TextAlign.Start
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .background(Color.Green.copy(alpha = 0.5f))
                                        .border(1.dp, Color.White)
                                ) {
                                    Text(
                                        text = "Recibido",
                                        modifier = Modifier
                                            .align(Alignment.CenterStart)
                                            .padding(horizontal = 5.dp, vertical = 2.dp),
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        letterSpacing = 0.sp,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        }
                    }
                }

                // Bet Amount
                if(isBetInput || confirmedBetType?.lowercase() == "right") {
                    // The outer test lowercases confirmedBetType, but the branches inside compare
                    // it exactly. So a value such as "Right" opens this column and then matches
                    // neither branch, leaving it empty. The column is aligned TopEnd inside the
                    // header Box, so it overlaps the header's right side.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 10.dp, end = 10.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // A null confirmedBetType means the bet is still being edited: the stake
                        // field shows unless a leg is suspended, and the G.P. label and profit
                        // always show. The profit is betAmount times the first leg's decimal, not
                        // the combined odd, and presentableBalance formats it. For example, 115.0
                        // with a decimal of 1.5 gives 172.5. A null amount, or a betAmountString
                        // of exactly "0.00", shows "$0.00" instead.
                        if(confirmedBetType == null) {
                            //Input
                            if (selectedOdds.none { it.tradingStatus == "Suspended" }) {
                                // remember seeds this state only once, from the first
                                // betAmountString; later values reach it through the sync below.
                                val state = remember { mutableStateOf(TextFieldValue(betAmountString)) }
                                val interactionSource = remember { MutableInteractionSource() }
                                // This focus flag comes from the same interactionSource given to
                                // the field, so it follows the field's real focus.
                                val isFocused by interactionSource.collectIsFocusedAsState()

                                // This runs during composition whenever the caller's string
                                // differs from the shown text, and it puts the caret at the end.
                                // For example, when the caller turns "1" into "12", the caret
                                // lands at 2. onValueChange never writes to this state, so this is
                                // the only way the shown text changes. If the caller ignores
                                // onInputChanged, the field keeps its old text.
                                if (state.value.text != betAmountString) {
                                    state.value = TextFieldValue(
                                        betAmountString,
                                        selection = TextRange(betAmountString.length)
                                    )
                                }

                                // Select the whole amount while the field is focused
                                LaunchedEffect(isFocused) {
                                    // Keyed on isFocused, so this reruns only when focus changes.
                                    // Gaining focus selects the whole text, so "115.00" becomes
                                    // the selection 0..6 and the next key typed replaces the
                                    // amount. Losing focus collapses the selection to 0.
                                    val endRange = if (isFocused) state.value.text.length else 0
                                    state.value = state.value.copy(selection = TextRange(0, endRange))
                                }

                                // The requester is only attached through the modifier below;
                                // nothing here asks for focus.
                                val focusRequester = remember { FocusRequester() }
                                val focusManager = LocalFocusManager.current

                                // onValueChange passes only the new text to the caller. A change
                                // that moves only the caret or the selection is not stored, so the
                                // field keeps its previous selection.
                                BasicTextField(
                                    value = state.value,
                                    onValueChange = {
                                        onInputChanged(it.text)
                                    },
                                    modifier = Modifier
                                        .width(130.dp)
                                        .height(30.dp)
                                        .padding(end = 0.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .background(Color.White)
                                        .border(
                                            width = 1.dp,
                                            color = Color.LightGray,
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .focusRequester(focusRequester),
                                    enabled = true,
                                    readOnly = false,
                                    textStyle = LocalTextStyle.current.copy(
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Right
                                    ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Decimal,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            focusManager.clearFocus()
                                        }
                                    ),
                                    singleLine = true,
                                    interactionSource = interactionSource
                                ) { innerTextField ->
                                    Box(modifier = Modifier.padding(top = 5.dp, end = 10.dp)) {
                                        // The placeholder shows only when the caller's string is
                                        // exactly empty. With the default "0.00" it never shows.
                                        if(betAmountString == "") {
                                            Text(
                                                text = "Cantidad",
                                                modifier = Modifier
                                                    .align(Alignment.CenterEnd)
                                                    .padding(end = 15.dp),
                                                color = Color.LightGray,
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.End
                                            )
                                        }
                                        // The decoration box has to call innerTextField, or the
                                        // editable text is never drawn.
                                        innerTextField()
                                    }
                                }
                            }
                            // G.P.
                            Text(
                                text = "G.P.",
                                color = Color.Gray,
                                fontSize = 10.sp
                            )
                            // Profit
                            Text(
                                text = if (betAmount  == null || betAmountString == "0.00") "$0.00" else presentableBalance(betAmount*selectedOdds[0].decimal!!.toDouble()),
                                color = Color.Gray,
                                fontSize = 10.sp
                            )
                        } else if (confirmedBetType == "right") {
                            // A confirmed "right" bet shows the caller's stake string as plain
                            // text, except in history view, where the column stays empty.
                            if (!isHistoryView) {
                                Text(
                                    text = betAmountString,
                                    modifier = Modifier.padding(end = 0.dp),
                                    color = Color.Black,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                    }
                }

                // The lock shows when any leg is suspended and displaySelections is true. The
                // stake field above is hidden for suspended legs whatever displaySelections is.
                if (selectedOdds.any { it.tradingStatus == "Suspended" }) {
                    if(displaySelections) {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = "Suspended",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 20.dp, end = 20.dp),
                            tint = Color.Gray
                        )
                    }
                }
            }

            // The keypad is always composed; only its height changes, and animateContentSize on
            // this modifier animates the open and close.
            BottomKeyInput(
                displayInputKeys = displayInputKeys,
                onKeyInputClicked = { key ->
                    onKeyInputClicked(key)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black)
                    .animateContentSize()
            )
        }
    }
}

/**
 * A two-row keypad whose height comes from displayInputKeys. Each key press sends its label text
 * to onKeyInputClicked without change.
 */
@Composable
fun BottomKeyInput(
    displayInputKeys:Boolean = false,
    onKeyInputClicked:(String)->Unit,
    modifier:Modifier = Modifier,
) {
    // At 0dp the keys stay composed but take no space. At 100dp each half-weight row gets 50dp,
    // and the keys' own 80dp height is held to that row height.
    val keypadHeight = if (displayInputKeys) 100.dp else 0.dp

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .height(keypadHeight)
        ) {
            Row(modifier = Modifier.weight(0.5f)) {
                // Ten digit keys with equal weight, so each takes a tenth of the row's width.
                listOf("1","2","3","4","5","6","7","8","9","0").forEach { number ->
                    KeyboardKey(
                        number,
                        modifier = Modifier
                            .weight(1f)
                            .height(80.dp)
                            .background(
                                color = Color.DarkGray,
                                shape = RectangleShape
                            ),
                        enabled = true,
                        onClick = {
                            onKeyInputClicked(number)
                        }
                    )
                }
            }
            Row(modifier = Modifier.weight(0.5f)) {
                // Three keys, each a third of the width. The caller receives these exact labels,
                // including "Borrar" and "Aceptar", as key strings.
                listOf(".","Borrar","Aceptar").forEach { letter ->

                    KeyboardKey(
                        letter,
                        modifier = Modifier
                            .weight(1f)
                            .height(80.dp)
                            .background(
                                color = Color.DarkGray,
                                shape = RectangleShape
                            ),
                        enabled = true,
                        onClick = {
                            onKeyInputClicked(letter)
                        }
                    )
                }
            }
        }
    }
}
@Preview
@Composable
fun DefaultSelectedOddPreview() {
    // Shows a disabled, non-editable single-leg entry with a stake of 115.0, so the odd is drawn
    // with its disabled styling and no stake field appears.
    SelectedOddView(
        initialOddValue = 1.05F,
        selectedOdds = listOf(
            BetSlipFixture(
                "1",
                1,
                "RAYADOS DEL MONTERREY",
                null,
                true,
                "RAYADOS v TIGRES",
                1,
                "RESULTADO DEL PARTIDO",
                0,
                1,
                "",
                "",
                "",
                null,
                null,
                null,
                0.0,
                true,
                "",
                true,
                ""
            )
        ),
        onCloseClicked = {},
        backgroundColor = Color(0xFFDDDDDD),
        marketNameColor = Color.Gray,
        displaySelections = false,
        displayInputKeys = false,
        isBetInput = false,
        betAmount = 115.0,
        betAmountString = "$115.00",
        enabled = false
    )
}
/**
 * Maps each leg to its name and joins them with ", ". For example, "A v B" and "C v D" give "A v
 * B, C v D".
 */
private fun getFixtureNameForMultiple(selectedOdds: List<BetSlipFixture>): String {
    return selectedOdds.map { it.name!! }.joinToString(separator = ", ")
}
private fun getOddValueForMultiple(selectedOdds: List<BetSlipFixture>): Double {
    // The product starts at 1.0, so an empty list returns 1.0. For example, legs of 1.5, 2.0 and
    // 1.2 multiply to 3.6.
    var oddValue = 1.0
    selectedOdds.forEach {
        oddValue *= it.decimal!!
    }
    return oddValue
}
private fun getSelectionNameForMultiple(selectedOdds: List<BetSlipFixture>): String {
    return when (
            selectedOdds.size) {
        1 -> {
            selectedOdds[0].name!!
        }
        2 -> {
            "Doble"
        }
        3 -> {
            "Triple"
        }
        4 -> {
            "Cuatros"
        }
        5 -> {
            "Cincos"
        }
        6 -> {
            "Seises"
        }
        7 -> {
            "Sietes"
        }
        8 -> {
            "Ochos"
        }
        9 -> {
            "Nueves"
        }
        10 -> {
            "Dieces"
        }
        11 -> {
            "Onces"
        }
        12 -> {
            "Doces"
        }
        else -> {
            "Multiple"
        }
    }
}
