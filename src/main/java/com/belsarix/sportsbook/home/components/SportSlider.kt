/*
 * Renders a horizontally scrolling strip of sport buttons on a dark gray background, built from a
 * featured list followed by a general sports list. Entries whose link type is "search" are removed
 * from both lists. A thin gray vertical separator is drawn after the last remaining featured
 * entry, at a position computed before the lists are merged. A separate composable shows a square
 * cropped image above a one-line centered label, and a preview renders the slider with sample
 * data.
 */
package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.sports.ui.SportMenuItem

/**
 * The label is cut to one line with an ellipsis and spans the column width, so long names never
 * wrap under the image.
 */
@Composable
fun SportTeam(
    label: String,
    image: String,
    fontSize: Int = 10, fontWeight: FontWeight = FontWeight.Light
) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .wrapContentSize(Alignment.CenterStart),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is loaded asynchronously from the given string and cropped to fill a 50 by 50
        // dp square.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .build(),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(50.dp)
                .width(50.dp),
            contentDescription = null,
        )
        Text(
            text = label,
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}


/**
 * Every button gets onButtonClicked unchanged, and the default callback does nothing.
 */
@Composable
fun SportsSlider(
    featured: List<SportMenuItem>?, sports: List<SportMenuItem>?,
    onButtonClicked: (String, String) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier,
) {
    // The value -1 never equals an item index, so no separator appears when featured is null or
    // empty.
    var dividerAtRightOfIndex: Int = -1
    featured?.let {
        if (it.isNotEmpty()) {
            // Example: four featured items, one with link type "search", gives 3 - 1 = 2. After
            // filtering, the three kept featured items sit at indices 0 to 2, so the separator
            // follows index 2. If every featured item is a search entry the result is -1 and no
            // separator is drawn.
            dividerAtRightOfIndex = it.size - 1
            // The "search" entries are dropped below, so they take no index.
            dividerAtRightOfIndex -= it.count { t -> t.linkType == "search" }
        }
    }
    // A null featured list makes the whole list null, so nothing is shown even when sports has
    // items. A null sports list counts as empty, and items with a null link type are kept.
    val items = featured?.plus(sports ?: emptyList())?.filter { t -> t.linkType != "search" }
    LazyRow(
        modifier = modifier
            .background(Color.DarkGray),
    ) {
        items?.let {
            itemsIndexed(it) { index, item ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.height(IntrinsicSize.Max)
                ) {
                    // A missing name, icon, link type or link value is passed on as an empty
                    // string.
                    SportButton(
                        name = item.name ?: "",
                        image = item.icon ?: "",
                        type = item.linkType ?: "",
                        linkId = item.linkValue ?: "",
                        fontSize = Theme.fonts.sportSliderFontSize,
                        fontWeight = FontWeight.Bold,
                        onButtonClicked = onButtonClicked,
                    )
                    // Vertical separator after the last featured item
                    if (index == dividerAtRightOfIndex) {
                        Spacer(
                            modifier = Modifier
                                .width(10.dp)
                        )
                        // The row's height is set to its tallest child's intrinsic height, which
                        // lets this 1 dp line take 80% of the button's height.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight(.8f)
                                .width(1.dp)
                                .background(Color.Gray)
                        )
                        Spacer(
                            modifier = Modifier
                                .width(10.dp)
                        )
                    }
                }
            }

        }
    }
}

/**
 * The preview passes four featured items and an empty sports list, so the separator appears after
 * the fourth and last button.
 */
@Preview(showBackground = true, backgroundColor = 0x0)
@Preview(widthDp = 600)
@Composable
fun SportsSliderPreview() {
    val sportsMenuItems =
        listOf(
            SportMenuItem(name = "Soccer", icon = "https://cdn.example/assets/images/sports/soccer.png", linkType = "SPORT", linkValue = "1"),
            SportMenuItem(name = "Basketball", icon = "https://cdn.example/assets/images/sports/basketball.png", linkType = "SPORT", linkValue = "2"),
            SportMenuItem(name = "Tennis", icon = "https://cdn.example/assets/images/sports/tennis.png", linkType = "SPORT", linkValue = "3"),
            SportMenuItem(name = "Baseball", icon = "https://cdn.example/assets/images/sports/baseball.png", linkType = "SPORT", linkValue = "4")
        )
    SportsSlider(
        featured = sportsMenuItems,
        sports = listOf(),
        onButtonClicked = { _, _ -> },
    )
}
