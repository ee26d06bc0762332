/*
 * Draws a horizontally scrolling strip of sport tabs, one per entry in sportOptions, each stacking
 * a 20dp icon, a one-line name and a short grey bar. The highlighted tab lives in local Compose
 * state. A click first reports the option to onSportClick and then stores it. That stored value
 * decides which icon keeps its colours and which name is drawn larger and bold, while every other
 * icon goes through a grayscale colour matrix built inline.
 */
package com.belsarix.sportsbook.live.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.belsarix.sportsbook.home.data.network.response.SportOption
import com.belsarix.sportsbook.ui.theme.DarkBackground
import com.belsarix.sportsbook.ui.theme.MediumGray
import com.belsarix.sportsbook.ui.theme.VeryLightGray
import com.belsarix.sportsbook.ui.theme.White

import java.util.Arrays

@Composable
fun LiveSportSelector(
    sportOptions: List<SportOption>?,
    selectedSportItem: SportOption?,
    onSportClick: (SportOption) -> Unit
) {
    // Seeded from selectedSportItem only on first composition. Because remember has no key, a
    // different selectedSportItem passed later does not replace it, and only clicks change it
    // afterwards.
    var selectedOption: MutableState<SportOption?> = remember { mutableStateOf(selectedSportItem) }
    // IntrinsicSize.Max sizes the row to the tallest tab's intrinsic height, and horizontalScroll
    // lets tabs wider than the screen scroll sideways.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxHeight()
            .background(
                color = VeryLightGray.copy(0.1f),
                shape = RectangleShape
            )
            .horizontalScroll(rememberScrollState())
            .background(VeryLightGray.copy(0.1f), RectangleShape)
            .padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // A null list draws no tabs, so the row then holds only the trailing spacer.
        sportOptions?.forEach { option ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = DarkBackground,
                        shape = RectangleShape
                    )
                    .padding(start = 10.dp, end = 10.dp)
                    .clickable { onSportClick(option); selectedOption.value = option }
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    val context = LocalContext.current

                    // A ColorMatrix in row-major 4x5 form has rows for red, green, blue and alpha,
                    // each with four channel weights and a final offset, so indices 0, 6, 12 and
                    // 18 form the diagonal.
                    val matrix = FloatArray(20)
                    Arrays.fill(matrix, 0, 20, 0f)
                    // Initialize diagonal matrix
                    matrix[0] = 1f
                    matrix[6] = 1f
                    matrix[12] = 1f
                    matrix[18] = 1f
                    // mScale acts as the saturation amount. At 0 the result is full grayscale,
                    // while at 1 dScale would be 0 and only the identity diagonal would remain, so
                    // icons would keep their colours.
                    val mScale = 0f
                    val dScale = 1 - mScale
                    // The three weights sum to 1, so a white pixel stays white after conversion.
                    val rwgt = 0.213f
                    val rBright = dScale * rwgt
                    val gBright = dScale * 0.715f
                    val bBright = dScale * 0.072f
                    // The red, green and blue rows all get the same weights, so every output
                    // channel equals 0.213R + 0.715G + 0.072B. Pure red (1,0,0) becomes
                    // (0.213,0.213,0.213), and alpha passes through via matrix[18].
                    matrix[0] = rBright + mScale
                    matrix[1] = gBright
                    matrix[2] = bBright
                    matrix[5] = rBright
                    matrix[6] = gBright + mScale
                    matrix[7] = bBright
                    matrix[10] = rBright
                    matrix[11] = gBright
                    matrix[12] = bBright + mScale
                    // The filter applies only when this option differs (by equals) from the stored
                    // selection, so the selected icon alone shows its own colours.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(option.icon)
                            .build(),
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                        colorFilter = if (selectedOption.value != option) ColorFilter.colorMatrix(
                            ColorMatrix(matrix)
                        ) else null
                    )
                    // Selection swaps 12sp normal for 13sp bold, and one line with Ellipsis cuts
                    // long names within the 30 to 100dp width.
                    Text(
                        text = option.name,
                        fontSize = if(selectedOption.value == option) 13.sp else 12.sp,
                        color = White,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = if(selectedOption.value == option) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .widthIn(min = 30.dp, max = 100.dp),
                        maxLines = 1,
                    )
                    Divider(
                        color = MediumGray,
                        thickness = 2.dp,
                        modifier = Modifier.width(30.dp).height(2.dp)
                    )
                }
            }

        }
        // Leaves 10dp of space after the last tab at the end of the scroll.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
