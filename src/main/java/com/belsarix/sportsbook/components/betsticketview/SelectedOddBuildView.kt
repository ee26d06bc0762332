/*
 * Draws one bet-builder ticket card. The card can have a status strip for confirmed tickets, and
 * it always has a header with an optional close button, the fixture name and odd, and a vertical
 * chain of market/selection legs. Last comes an optional stake field with the potential winnings.
 * SelectedOddBuildView picks a BuildIconMode for each leg from its position in the build list and
 * hands it to BuildSelectionRow, which draws the connector segments around an IndicatorDot.
 * BuildInputRow keeps its own TextFieldValue, copied from betAmountString, and reports edits only
 * through onInputChanged, so typed text appears only after the caller passes it back as
 * betAmountString.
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
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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
 * The stake row shows only when isBetInput is true and isConfirmationView is false. The side strip
 * appears whenever confirmedBetType is non-null, whatever its text is.
 */
@Composable
fun SelectedOddBuildView(
    betSlipFixture: BetSlipFixture,
    onCloseClicked: () -> Unit,
    onInputChanged: (String) -> Unit = {},
    betAmount : Double? = null,
    betAmountString: String = "0.00",
    isBetInput: Boolean = false,
    isConfirmationView: Boolean = false,


    backgroundColor: Color = Color.White,
    titleColor: Color = Color.Black,
    oddsColor: Color = Color.Black,
    marketNameColor: Color = Color.Black,
    fixtureNameColor: Color = Color.Black,
    confirmedBetType: String? = null

    ) {
    // Needed only by presentableOdd to format the fixture's decimal odd.
    val context = LocalContext.current


    // IntrinsicSize.Max gives the row a definite height, so the strip's fillMaxHeight stretches to
    // the full height of the ticket column beside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {

        // Franja lateral con el estado del ticket confirmado
        confirmedBetType?.let {
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .fillMaxHeight()
                    .background(Color.LightGray.copy(alpha = 0.2f))
            ) {
                // Any result other than exactly "Winner" or "Loser", null included, counts as
                // pending and gets a small white dot. The dot sits 14dp from the top when leg is
                // "build" and 20dp otherwise.
                if (betSlipFixture.result != "Winner" && betSlipFixture.result != "Loser") {
                    // Punto de ticket pendiente
                    Box(
                        modifier = Modifier
                            .padding(top = if (betSlipFixture.leg == "build") 14.dp else 20.dp)
                            .size(5.dp)
                            .clipToBounds()
                            .background(Color.White, CircleShape)
                            .align(Alignment.TopCenter)
                    )
                } else {
                    // "Winner" picks the green ticket icon and "Loser" the red one. The icon is
                    // aligned to the strip's top end, 9dp down for "build" legs and 15dp for any
                    // other leg.
                    Image(
                        painter = painterResource(
                            if (betSlipFixture.result == "Winner") R.drawable.ic_ticket_green else R.drawable.ic_ticket_red
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = if (betSlipFixture.leg == "build") 9.dp else 15.dp)
                            .align(Alignment.TopEnd)
                            .size(15.dp)
                    )
                }
            }
        }

        // Contenedor principal del ticket
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
        ) {

            // Parte superior del ticket
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                // weight(1f) takes all free width, which pushes the close button to the right
                // edge.
                Text(
                    text = "CREAR APUESTA",
                    modifier = Modifier.weight(1f),
                    color = titleColor,
                    fontSize = 16.sp
                )

                // A confirmed ticket can't be removed, so the close button is left out of the
                // confirmation view.
                if (!isConfirmationView){
                    // The tap target is 25dp, and the icon inside is padded 7dp on each side, so
                    // the visible glyph is about 11dp.
                    Box(
                        modifier = Modifier
                            .size(25.dp)
                            .clickable { onCloseClicked() }
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_close),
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
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                // A null fixture name shows as blank text. The name is weighted, so the odd stays
                // right-aligned.
                Text(
                    text = betSlipFixture.name ?: "",
                    modifier = Modifier.weight(1f),
                    color = fixtureNameColor,
                    fontSize = 14.sp
                )

                // A null decimal shows nothing here, but the stake row below force-unwraps the
                // same value.
                Text(
                    text = betSlipFixture.decimal?.presentableOdd(context) ?: "",
                    color = oddsColor,
                    fontSize = 14.sp
                )
            }



            // Each leg's icon mode comes from its index. With 3 legs, index 0 gives INITIAL, 1
            // gives MIDDLE and 2 gives FINAL, while a single leg gives UNIQUE. A null build list
            // draws no legs.
            betSlipFixture.build?.let { unwrappedBuilds ->
                unwrappedBuilds.forEachIndexed { index, build ->
                    val iconMode: BuildIconMode = when {
                        betSlipFixture.build.size == 1 -> BuildIconMode.UNIQUE
                        betSlipFixture.build.size > 1 && index == 0 -> BuildIconMode.INITIAL
                        betSlipFixture.build.size > 1 &&
                                index > 0 &&
                                index < betSlipFixture.build.size - 1 -> BuildIconMode.MIDDLE

                        betSlipFixture.build.size > 1 &&
                                index == betSlipFixture.build.size - 1 -> BuildIconMode.FINAL

                        else -> BuildIconMode.INITIAL
                    }

                    // market and selection are force-unwrapped, so a leg with either one null
                    // throws a NullPointerException during composition.
                    BuildSelectionRow(
                        textColor = marketNameColor,
                        marketLabel = build.market!!,
                        selectionLabel = build.selection!!,
                        iconMode = iconMode
                    )
                }
            }



            // Input del bet ticket
            if (!isConfirmationView && isBetInput){
                // Requires a non-null decimal, because the potential winnings are the stake times
                // this odd.
                BuildInputRow(
                    betAmountString = betAmountString,
                    onInputChanged = onInputChanged,
                    betAmount = betAmount,
                    selectedOdd = betSlipFixture.decimal!!,

                    )
            }
        }
    }
}

/**
 * Shows a right-aligned stake field with the potential winnings under it. The caller owns the
 * amount: edits go out through onInputChanged, and the shown text follows betAmountString.
 */
@Composable
fun BuildInputRow(
    betAmountString: String,
    onInputChanged: (String) -> Unit,
    betAmount: Double?,
    selectedOdd: Double
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .height(IntrinsicSize.Max)
    ) {
        // The weighted spacer pushes the input column to the right edge.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.padding(top = 10.dp, end = 10.dp),
            horizontalAlignment = Alignment.End
        ) {
            // remember keeps the cursor and selection across recompositions. The initial text is
            // the first betAmountString received.
            val state = remember { mutableStateOf(TextFieldValue(text = betAmountString)) }
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()

            // Sincroniza el campo con el monto recibido y deja el cursor al final
            if (state.value.text != betAmountString) {
                // onValueChange never writes to this state, so this block is the only way new text
                // reaches the field. For example, if the caller changes betAmountString from "5"
                // to "50", the text is replaced and the cursor moves to index 2. The same
                // replacement also drops whatever selection the field had.
                state.value = TextFieldValue(
                    text = betAmountString,
                    selection = TextRange(betAmountString.length)
                )
            }

            // Selecciona todo el texto al enfocar el campo
            LaunchedEffect(isFocused) {
                // Runs again on each focus change. On gaining focus with "12.50", the selection
                // becomes TextRange(0, 5), so the next keystroke replaces the whole amount. On
                // losing focus it collapses to TextRange(0, 0).
                val end = if (isFocused) state.value.text.length else 0
                state.value = state.value.copy(selection = TextRange(0, end))
            }

            val focusRequester = remember { FocusRequester() }
            // Used by the Done key to clear focus. That flips isFocused, and the effect above then
            // collapses the selection.
            val focusManager = LocalFocusManager.current

            // The width is fixed at 130dp, the keyboard is decimal with a Done action, and the
            // field is single-line. Its focus state is tracked through the shared
            // interactionSource.
            BasicTextField(
                value = state.value,
                onValueChange = { onInputChanged(it.text) },
                modifier = Modifier
                    .width(130.dp)
                    .height(30.dp)
                    .padding(end = 0.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color.White)
                    .width(IntrinsicSize.Min)
                    .border(1.dp, Color.LightGray, RoundedCornerShape(5.dp))
                    .focusRequester(focusRequester),
                enabled = true,
                readOnly = false,
                textStyle = LocalTextStyle.current.copy(
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Right
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = 5.dp, end = 10.dp)
                    ) {
                        // Texto de ayuda cuando no hay monto
                        if (betAmountString == "") {
                            // The hint shows only when betAmountString is exactly empty. A "0.00"
                            // amount hides it.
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
                        // Called after the hint, so any typed text draws on top of it.
                        innerTextField()
                    }
                }
            )

            // The next text shows betAmount times selectedOdd, formatted by presentableBalance.
            // For example, 10.0 at 2.5 gives 25.0. It falls back to "$0.00" when betAmount is null
            // or betAmountString is exactly "0.00".
            Text(
                text = "G.P.",
                color = Color.Gray,
                fontSize = 10.sp
            )

            // Ganancia potencial
            Text(
                text = if (betAmount != null && betAmountString != "0.00") (betAmount * selectedOdd).presentableBalance() else "\$0.00",
                color = Color.Gray,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Draws one leg: a 30dp icon column on the left and the market/selection text on the right.
 * IntrinsicSize.Max lets the weighted connector stretch to the row's bottom, where it meets the
 * next row's top segment.
 */
@Composable
fun BuildSelectionRow(
    textColor: Color = Color.Black,
    marketLabel: String,
    selectionLabel: String,
    iconMode: BuildIconMode // Sin valor por defecto

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp, 0.dp)
            .height(IntrinsicSize.Max)
    ) {
        // Columna con los iconos
        Column(
            modifier = Modifier
                .width(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each mode stacks a 15dp top segment, a 10dp dot and a weighted bottom segment,
            // leaving out the parts that would run past the chain's ends.
            when (iconMode) {
                // UNIQUE has no 15dp top spacer, so a lone leg's dot sits at the very top of the
                // row.
                BuildIconMode.UNIQUE -> {
                    IndicatorDot()
                }

                // The transparent spacer keeps the first dot at the same 15dp offset as the later
                // dots, so the red line starts at the dot.
                BuildIconMode.INITIAL -> {
                    // Sin línea por encima del primer punto
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()
                    // Fills whatever height the text column leaves, so the line reaches the row's
                    // bottom edge.
                    Box(
                        modifier = Modifier
                            .background(Color.Red)
                            .width(1.dp)
                            .weight(1f)
                    )
                }

                // MIDDLE joins the segment above to the one below, so the line runs through the
                // dot.
                BuildIconMode.MIDDLE -> {
                    Box(
                        modifier = Modifier
                            .background(Color.Red)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()
                    Box(
                        modifier = Modifier
                            .background(Color.Red)
                            .width(1.dp)
                            .weight(1f)
                    )
                }

                // FINAL has no lower segment, which ends the red line at the last dot.
                BuildIconMode.FINAL -> {
                    Box(
                        modifier = Modifier
                            .background(Color.Red)
                            .width(1.dp)
                            .height(15.dp)
                    )
                    IndicatorDot()
                }
            }
        }

        // Columna con los textos
        Column(modifier = Modifier.weight(1f)) {
            // Together with the two texts, the 5dp spacers above and below set the row's height.
            // The weighted connector then fills that height.
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = marketLabel,
                color = textColor,
                fontSize = 14.sp
            )
            Text(
                text = selectionLabel,
                color = textColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

/**
 * A 10dp red circle. background with CircleShape paints only the round part of the square box.
 */
@Composable
fun IndicatorDot() {
    Box(
        modifier = Modifier
            .size(10.dp)
            .clipToBounds()
            .background(
                color = Color.Red,
                shape = CircleShape
            ))

}
