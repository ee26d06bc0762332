/*
 * Draws a full-width black parlay bar between two thin grey dividers, with a label, a fixed "1x"
 * text and a decimal input for the stake. The input is controlled from outside: typing only
 * reports the new text through onInputChanged, and the shown text changes only when the caller
 * passes back a new betAmountString. A local TextFieldValue holds the cursor and selection. It is
 * re-synced to the caller's string on each recomposition and has its selection reset whenever
 * focus changes.
 */
package com.belsarix.sportsbook.components.betsticketview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ParlayRow(
    betAmount: Double? = null,
    betAmountString: String,
    onClick: () -> Unit,
    onInputChanged: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.LightGray,
            thickness = 0.5.dp
        )

        // Tapping the bar's fixed 50 dp height calls onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(Color.Black)
                .clickable {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Parlay",
                modifier = Modifier
                    .padding(10.dp)
                    .weight(1f),
                color = Color.White,
                fontSize = 14.sp
            )

            Text(
                "1x",
                modifier = Modifier.padding(10.dp),
                color = Color.White,
                fontSize = 14.sp
            )

            // remember has no key, so betAmountString is read here only on the first composition;
            // later changes reach the field through the sync check below.
            var state by remember {
                mutableStateOf(TextFieldValue(betAmountString))
            }

            val interactionSource = remember { MutableInteractionSource() }
            // The field reports focus events on this interaction source, so isFocused flips as
            // focus comes and goes and restarts the LaunchedEffect keyed on it.
            val isFocused by interactionSource.collectIsFocusedAsState()

            // Keep the field in sync with the externally supplied amount, cursor at the end
            if (state.text != betAmountString) {
                // This write happens during composition and triggers one more pass, on which the
                // texts match and nothing changes. For example, if state holds "12" and the caller
                // passes "12.5", the field shows "12.5" with the cursor at 4. onValueChange never
                // writes state, so the field only ever shows what the caller sends back.
                state = TextFieldValue(betAmountString, TextRange(betAmountString.length))
            }

            // The effect also runs on the first composition, when isFocused is false, and
            // collapses the selection to 0. When a field holding "25" gains focus, the selection
            // becomes 0..2, so the next keystroke replaces the whole amount.
            LaunchedEffect(isFocused) {
                // Select all when the field gains focus, collapse the selection when it loses it
                state = state.copy(selection = TextRange(0, if (isFocused) state.text.length else 0))
            }

            val focusRequester = remember { FocusRequester() }

            // The Done key clears focus through this manager, which flips isFocused and collapses
            // the selection.
            val focusManager = LocalFocusManager.current

            // The box is 120 dp wide, including 10 dp of end padding. It is clipped and then
            // bordered with the same 5 dp corner shape, so the white fill and the grey outline
            // line up.
            BasicTextField(
                value = state,
                onValueChange = {
                    onInputChanged(it.text)
                },
                modifier = Modifier
                    .width(120.dp)
                    .height(35.dp)
                    .padding(end = 10.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color.White)
                    .height(IntrinsicSize.Min)
                    .border(1.dp, Color.Gray, RoundedCornerShape(5.dp))
                    .focusRequester(focusRequester),
                enabled = true,
                readOnly = false,
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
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
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = 5.dp, end = 10.dp)
                    ) {
                        // The placeholder depends on the caller's string, not on the local state,
                        // and sits under the inner text field in the same Box.
                        if (betAmountString == "") {
                            Text(
                                "Cantidad",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 15.dp),
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                        }
                        innerTextField()
                    }
                }
            )
        }

        // The closing divider matches the top one, so stacked rows show an even line between bars.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.LightGray,
            thickness = 0.5.dp
        )
    }
}
