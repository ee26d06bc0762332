/*
 * Draws one bet-slip entry for an augmentation fixture. It has an optional result gutter, a header
 * with a close button, the fixture name and odd, one row for each build selection with connector
 * lines, and, when betting, an amount field with the projected return. SelectedOddFixtureView uses
 * its flags to choose which parts appear. It also gives each build entry a BuildIconMode based on
 * its position, and FixtureSelectionRow turns that mode into connector lines around a dot.
 * FixtureInputRow keeps its own TextFieldValue that mirrors the caller's betAmountString and
 * reports each edit through onInputChanged. The caller owns the parsed amount, and the projected
 * return comes from the betAmount the caller passes back.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.home.data.network.response.BetSlipFixture
import com.belsarix.sportsbook.presentableBalance
import com.belsarix.sportsbook.presentableOdd

/**
 * Several values are force-unwrapped, so a null throws: decimal when the input row is shown, and
 * market and selection on every build entry. confirmedBetType only switches the result gutter on
 * or off; its string value is never read.
 */
@Composable
fun SelectedOddFixtureView(
    betSlipFixture: BetSlipFixture,
    onCloseClicked: () -> Unit,
    onInputChanged : (String) -> Unit = {},
    betAmount : Double? = null,
    betAmountString: String = "0.00",
    isBetInput : Boolean = false,
    isConfirmationView: Boolean = false,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.Black,
    oddsColor: Color = Color.Black,
    marketNameColor: Color = Color.Black,
    fixtureNameColor: Color = Color.Black,
    confirmedBetType: String? = null

) {
    // context is used only to format the odd through presentableOdd.
    val context = LocalContext.current
    // IntrinsicSize.Max gives the Row a bounded height, so the gutter's fillMaxHeight stretches to
    // match the content column instead of collapsing.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically // Center vertically
    ) {

        // The gutter appears only when confirmedBetType is non-null, and it takes a fixed 20 dp to
        // the left of the content.
        if (confirmedBetType != null) {

            Box(
                modifier =  Modifier
                    .width(20.dp)
                    .fillMaxHeight(1f)
                    .background(
                        color = Color.LightGray.copy(alpha = 0.2f),

                        shape = RectangleShape
                    )
            ) {
                // "Winner" shows the check icon and "Loser" shows the wrong-bet icon. Any other
                // result, including null, falls through to a small white dot. When leg is
                // "augmentation", both the icon and the dot sit 6 dp higher: 9 instead of 15 dp,
                // and 14 instead of 20 dp.
                if (betSlipFixture.result == "Winner" || betSlipFixture.result == "Loser") {
                    val drawableId = when (betSlipFixture.result) {
                        "Winner" -> R.drawable.check_icon
                        else -> R.drawable.wrong_bet
                    }

                    Image(

                        painter = painterResource(id = drawableId),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(
                                top = if (betSlipFixture.leg == "augmentation") 9.dp else 15.dp,
                            )
                            .align(Alignment.TopEnd)
                            .size(15.dp)
                    )
                } else { Box(
                    modifier = Modifier
                        .padding(
                            top = if (betSlipFixture.leg == "augmentation") 14.dp else 20.dp,
                        )
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(
                            color = Color.White,
                            shape = CircleShape
                        )
                        .align(Alignment.TopCenter)
                )}
            }
        }
        // fillMaxWidth inside the Row takes whatever width is left after the gutter, or the full
        // width when there is no gutter.
        Column(modifier = Modifier
            .fillMaxWidth(1f)

            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(10.dp, 5.dp)

                ,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take the free width, which pushes the close button to
                // the end of the row.
                Text(
                    text = "AUMENTO",
                    color = titleColor,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .weight(1f)
                )


                // In the confirmation view the close button is not drawn, so onCloseClicked cannot
                // fire from here.
                if (!isConfirmationView) {

                    Box(
                        modifier = Modifier
                            .size(25.dp)
                            .clickable { onCloseClicked() }
                    ) {
                        // Use the close icon
                        Image(
                            painter = painterResource(id = R.drawable.close_slip_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(25.dp)
                                .padding(7.dp)
                                .align(Alignment.Center),
                            colorFilter = ColorFilter.tint(Color.DarkGray)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(10.dp, 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name is shown as empty text, and weight(1f) keeps the odd pinned to the
                // right.
                Text(
                    text = betSlipFixture.name ?: "",
                    color = fixtureNameColor,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = betSlipFixture.decimal?.presentableOdd(context) ?: "",
                    color = oddsColor,
                    fontSize = 14.sp
                )
            }

            // Each entry's position picks its connector shape. A list of size 1 gives UNIQUE. Size
            // 2 gives INITIAL then FINAL. Size 4 gives INITIAL, MIDDLE, MIDDLE, FINAL. A null
            // build list draws no selection rows.
            betSlipFixture.build?.forEachIndexed { index, data ->
                val iconState = when {
                    betSlipFixture.build.size == 1 -> BuildIconMode.UNIQUE
                    // Condition for INITIAL state
                    betSlipFixture.build.size > 1 && index == 0 -> BuildIconMode.INITIAL

                    betSlipFixture.build.size > 1 && index > 0 && index < betSlipFixture.build.size - 1 -> BuildIconMode.MIDDLE

                    betSlipFixture.build.size > 1 && index == betSlipFixture.build.size - 1 -> BuildIconMode.FINAL

                    // Default or undefined state
                    else -> BuildIconMode.INITIAL
                }
                // The !! operators throw if any build entry lacks a market or a selection.
                FixtureSelectionRow(
                    textColor = marketNameColor,
                    marketLabel = data.market!!,
                    selectionLabel = data.selection!!,
                    iconMode = iconState
                )
            }


            // The input row is drawn only when isBetInput is true and isConfirmationView is false;
            // every other combination draws nothing here.
            if (isConfirmationView || !isBetInput) {

            } else {
                // decimal is force-unwrapped here, so a bet-input entry must carry an odd.
                FixtureInputRow(

                    betAmountString = betAmountString,

                    onInputChanged = onInputChanged,
                    betAmount = betAmount,
                    selectedOdd = betSlipFixture.decimal!!
                )
            }
        }
    }
}

/**
 * Input Row Composable - Displays the bet amount field and the resulting amount.
 */
@Composable
fun FixtureInputRow(
    betAmountString: String,

    onInputChanged : (String) -> Unit,
    betAmount : Double?,
    selectedOdd: Double


) {
    // The Spacer with weight(1f) pushes the field column to the end of the row.
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(10.dp, 0.dp)
        .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.padding(top = 10.dp, end = 10.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Create a state to hold the TextFieldValue with a mutable cursor position
            val betAmountState = remember { mutableStateOf(TextFieldValue(betAmountString)) }
            // The same interactionSource is passed to BasicTextField, so isFocused reflects that
            // field's focus.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()
            // Sync internal state if external `betAmountString` changes
            if (betAmountState.value.text != betAmountString) {

                // This runs on every recomposition but only writes when the caller's string
                // differs from the field text. If the caller sends back a different string, the
                // field adopts it with the caret at the end; for example "5.00" gives
                // TextRange(4). When the strings match, the local selection is left alone.
                betAmountState.value = TextFieldValue(betAmountString, selection = TextRange(betAmountString.length))
            }

            // Select the whole amount while the field is focused
            LaunchedEffect(isFocused) {
                // The effect restarts each time focus flips. On gaining focus it selects the whole
                // text, for example TextRange(0, 4) for "0.00", so the next keystroke replaces the
                // amount. On losing focus it collapses the selection to 0.
                val selectionEnd = if (isFocused) betAmountState.value.text.length else 0
                betAmountState.value = betAmountState.value.copy(selection = TextRange(0, selectionEnd))
            }
            // The requester is attached to the field through boxModifier; the code shown never
            // calls requestFocus on it.
            val focusRequester = remember { FocusRequester() }
            // The Done action clears focus through this manager, which flips isFocused and so
            // re-runs the selection effect above.
            val focusManager: FocusManager = LocalFocusManager.current // Get the FocusManager

            // clip comes before background so the white fill keeps the 5 dp rounded corners, and
            // the border uses the same radius so the outline lines up with the fill.
            val boxModifier = Modifier
                .width(130.dp)
                .height(30.dp)
                .padding(end = 0.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color.White, RectangleShape)
                .width(IntrinsicSize.Min)
                .border(1.dp, Color.LightGray, RoundedCornerShape(5.dp))
                .focusRequester(focusRequester)

            // The full TextFieldValue is stored locally before the caller is notified, so the
            // caret and selection survive; the caller receives only the text.
            BasicTextField(
                value = betAmountState.value,
                onValueChange = { newValue ->
                    val newValueText = newValue.text
                    betAmountState.value = newValue

                    onInputChanged(newValueText)
                },
                modifier = boxModifier,
                enabled = true,
                readOnly = false,
                textStyle = LocalTextStyle.current.copy(
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Right
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox =  { innerTextField ->
                    Box(
                        modifier = Modifier
                            .background(Color.White, RectangleShape)
                            .padding(top = 5.dp, end = 10.dp)
                    ) {
                        // The placeholder depends on the caller's betAmountString, not the local
                        // text. It is drawn before innerTextField, so any typed text renders on
                        // top of it.
                        if (betAmountString == "") {
                            Text(
                                text = "Cantidad",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 15.dp),
                                color = Color.LightGray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.End
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // This is the label that sits above the projected-return amount below it.
            Text(
                "G.P.",
                color = Color.Gray,
                fontSize = 10.sp
            )
            // The return is betAmount times the odd; for example, 10.0 at 2.5 gives 25.0 before
            // presentableBalance formats it. It shows "$0.00" when betAmount is null or the string
            // is exactly "0.00". Any other string, such as "0", still multiplies the non-null
            // amount.
            Text(
                text = if (betAmount != null && betAmountString != "0.00") {
                    (betAmount * selectedOdd).presentableBalance()
                } else {
                    "$0.00"
                },
                color = Color.Gray,
                fontSize = 10.sp
            )
        }
    }
}
/**
 * Selection Row Composable - Displays a build selection with its connector icon.
 */
@Composable
fun FixtureSelectionRow(

    textColor: Color = Color.Black,
    marketLabel: String,
    selectionLabel: String,
    iconMode: BuildIconMode,

    ) {
    // IntrinsicSize.Max bounds the row height by the label column, so the connector's weight(1f)
    // segment stretches to exactly that height.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(10.dp, 0.dp)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Bottom
    ) {

        // Build Icon Logic
        Column(
            modifier = Modifier
                .width(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows stack with no vertical padding, so one row's bottom segment meets the next
            // row's top segment, forming a continuous line. INITIAL has a top stub and a bottom
            // fill, MIDDLE has the same, FINAL has only the top stub, and UNIQUE has only the dot.
            when (iconMode) {
                BuildIconMode.INITIAL -> {
                    Box(
                        Modifier
                            .background(Color.Cyan, RectangleShape)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()

                    // weight(1f) gives this segment whatever height remains below the 15 dp stub
                    // and the dot.
                    Box(
                        Modifier
                            .background(Color.Red, RectangleShape)
                            .width(1.dp)
                            .weight(1f)
                    )
                }

                // MIDDLE uses the same shape as INITIAL but with a red top stub, so it joins the
                // segment coming down from the row above.
                BuildIconMode.MIDDLE -> {
                    Box(
                        Modifier
                            .background(Color.Red, RectangleShape)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()


                    Box(
                        Modifier
                            .background(Color.Red, RectangleShape)
                            .width(1.dp)
                            .weight(1f)
                    )
                }

                // FINAL has no bottom segment, so the line ends at the last selection's dot.
                BuildIconMode.FINAL -> {
                    Box(
                        Modifier
                            .background(Color.Red, RectangleShape)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()
                }

                BuildIconMode.UNIQUE -> {
                    IndicatorDot()
                }
            }
        }

        // The 5 dp spacers around the label set the row height, and with it how long the connector
        // segments in the left column become.
        Column(
            modifier = Modifier

                .weight(1f)
        ) {  Spacer(modifier = Modifier.height(5.dp))


            // Only selectionLabel is rendered in this column.
            Text(
                text = selectionLabel,
                color = textColor,

                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(5.dp))

        }



    }




}
