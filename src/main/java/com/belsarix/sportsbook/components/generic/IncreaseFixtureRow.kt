/*
 * Renders a boosted-odds fixture card from a flat list of GenericComponentData nodes, each found
 * by its component tag and read through its context string. IncreaseFixtureRow pulls the tagged
 * values out of the list and passes them to three parts in order: the top annotations row, the
 * title-and-conditions column, and a single selection button. The button works out whether the
 * fixture is already selected by matching selectedFixtureSelections. On a click it builds a
 * colon-separated command string and hands it to onSelectionClicked. formatDateString turns the
 * fixture's UTC timestamp into device-local time for the annotations row.
 */
package com.belsarix.sportsbook.components.generic

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belsarix.sportsbook.FixtureSelection
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.betsticketview.IndicatorDot
import com.belsarix.sportsbook.presentableOdd
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.ceil
import com.belsarix.sportsbook.R

@Composable
fun IncreaseFixtureRow(
    fixtureId: String,
    children: List<GenericComponentData>,
    onFixtureClicked: ((String) -> Unit)? = null,
    onSelectionClicked: ((String) -> Unit)? = null,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = mutableMapOf(),
    selectedFixtureSelections: List<FixtureSelection>?
) {
    // Each lookup takes the first child with the given tag, and a missing tag falls back to an
    // empty string.
    val increaseTitle =
        children.firstOrNull { it.component == "IncreaseTitle" }?.context ?: ""
    val fixtureDesc =
        children.firstOrNull { it.component == "FixtureTitle" }?.context ?: ""
    // Unlike the other lookups, first throws NoSuchElementException when no FixtureConditions
    // child exists.
    val fixtureConditions = children.first { it.component == "FixtureConditions" }
    val fixtureConditionsList = fixtureConditions.children?.map { it.context }
        ?: emptyList()
    // The conditions are joined with ";" so they travel as one field of the colon-separated
    // command, e.g. ["A","B"] becomes "A;B".
    val fixtureConditionsString = fixtureConditionsList.joinToString(";")
    val date = children.firstOrNull { it.component == "FixtureDate" }?.context ?: ""
    val sportIcon = children.firstOrNull { it.component == "SportImage" }?.context ?: ""
    val flagIcon = children.firstOrNull { it.component == "RegionImage" }?.context ?: ""
    val competition = children.firstOrNull { it.component == "Competition" }?.context ?: ""
    val region = children.firstOrNull { it.component == "Region" }?.context ?: ""
    val fixtureMarket = children.firstOrNull { it.component == "FixtureMarket" }
    // The FixtureMarket context has the form "marketId:sequence", and only the first field is
    // parsed here, e.g. "12:3" gives 12. A missing market or context gives 0, and a non-numeric
    // first field throws.
    val marketId = fixtureMarket?.context?.split(":")
        ?.get(0)?.toInt() ?: 0
    val selectionRows = fixtureMarket?.children?.filter {
        it.component == "FixtureSelection"
    } ?: emptyList()
    val rowCellsArray = selectedOddsMap?.get(fixtureId.toInt())?.get(marketId) ?: mutableMapOf()
    val rowsCount = ceil(selectionRows.size / 1.0)

    // The TextFormat context is comma-separated, and its third field is read as a size in sp, e.g.
    // "a,b,14" gives 14.sp. A value with fewer than three fields throws IndexOutOfBoundsException,
    // and an empty value uses the theme's section title size.
    val titleTextFormat = children.firstOrNull { it.component == "TextFormat" }?.context ?: ""
    val textSize = if (titleTextFormat != "") {
        titleTextFormat.split(",").let {
            val odd = it[0]
            val numberStringTextSize = it[2]
            numberStringTextSize.toFloat().sp
        }
    } else {
        Theme.fonts.sectionTitleFontSize.sp
    }

    Column(modifier = Modifier.background(Color.Cyan)) {
        IncreaseBetTopAnnotationsRow(
            title = increaseTitle,
            sportIcon = sportIcon,
            dateString = formatDateString(date),
            flagIcon = flagIcon,
            competition = competition,
            region = region,
            onAnnotationsClicked = {},
            fontColor = Color.White,
        )

        IncreaseBetColumn(
            title = fixtureDesc,
            conditions = fixtureConditions,
        )

        // With fill = true this spacer takes all leftover height in the Column, pushing the
        // selection button to the bottom when the height is bounded.
        Spacer(modifier = Modifier.weight(1.0f, true))

        IncreaseSelectionButton(
            rowSelections = selectionRows,
            fixtureId = fixtureId,
            conditionsString = fixtureConditionsString,
            selectedFixtureSelections = selectedFixtureSelections ?: listOf(),
            fixtureMarket = fixtureMarket,
            onSelectionClicked = onSelectionClicked,
        )
    }
}

@Composable
fun IncreaseBetTopAnnotationsRow(
    title: String,
    sportIcon: String,
    dateString: String,
    flagIcon: String,
    competition: String,
    region: String,
    onAnnotationsClicked: () -> Unit = {},
    fontColor: Color = Color.DarkGray
) {
    // The whole row is one click target, so any tap inside it calls onAnnotationsClicked.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 10.dp)
                .clickable { onAnnotationsClicked() },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SuperIncreaseTag(title = title)
        // Coil loads sportIcon as the image data and crops it into a 15dp square.
        AsyncImage(
            model =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(sportIcon)
                    .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier =
                Modifier
                    .height(15.dp)
                    .width(15.dp),
        )
        Text(
            dateString,
            color = fontColor,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // This trailing weighted Box absorbs the remaining width, keeping the tag, icon and date
        // packed to the left.
        Box(Modifier.weight(1.0f))
    }
}

/**
 * Only a null title falls back to the built-in label. IncreaseFixtureRow passes "" when
 * IncreaseTitle is absent, so in that case the tag shows no text.
 */
@Composable
fun SuperIncreaseTag(title: String?) {
    Box(
        modifier = Modifier
            .border(2.dp, Color(0xFFECB820), RoundedCornerShape(5.dp)),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.up_arrows),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                colorFilter = ColorFilter.tint(Color(0xFFECB820)),
            )
            Text(
                title ?: "Super Aumento",
                color = Color(0xFFECB820),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun IncreaseBetColumn(title: String, conditions: GenericComponentData) {
    Column {
        Text(
            title,
            Modifier.padding(horizontal = 5.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Each conditions child becomes one dot-plus-text row. A null children list leaves only
        // the title line.
        conditions.children?.forEach { data ->
            Row(
                modifier = Modifier.padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IndicatorDot()
                Text(
                    data.context,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Only the first entry of rowSelections is used, and an empty list throws
 * IndexOutOfBoundsException. A selection context has the form "selectionId:label:odd".
 */
@Composable
fun IncreaseSelectionButton(
    rowSelections: List<GenericComponentData>,
    selectedFixtureSelections: List<FixtureSelection>,
    fixtureMarket: GenericComponentData?,
    fixtureId: String?,
    conditionsString: String,
    onSelectionClicked: ((String) -> Unit)?
) {
    val marketId = fixtureMarket?.context?.split(":")?.get(0)?.toInt() ?: 0
    // The sequence is the second field of the market context, e.g. "12:3" gives 3. A non-null
    // context without a colon throws, because split then returns a single element.
    val marketSequence = fixtureMarket?.context?.split(":")?.get(1)?.toInt() ?: 0
    val selectionId = rowSelections[0].context.split(":")[0].toInt()
    // FixtureSelection fields are strings, so the ids are converted back with toString before
    // comparing. For example, marketId 12 must match "12" exactly, and "012" would not match.
    var isSelected =
        selectedFixtureSelections
            .indexOfFirst {
                // selection was selected
                it.fixtureId == fixtureId &&
                        it.marketId == marketId.toString() &&
                        it.selectionId == selectionId.toString() &&
                        it.sequence == marketSequence.toString()
            } != -1

    Row {
        val increasedOdd = rowSelections[0].context?.split(":")?.get(2)

        // The click builds
        // "fixtureId:marketId:selectionId:newState:conditions:sequence:increasedOdd", e.g.
        // "100:12:5:true:A;B:3:2.50" when the selection is not yet selected. newState is the
        // negation of the isSelected value captured during this composition, so each click
        // requests the opposite of what is currently shown.
        FixtureRowHorizontalCell(
            isSelected = isSelected,
            selectionId = selectionId.toString(),
            oddLabel = rowSelections[0].context.split(":")[1],
            oddValue = rowSelections[0].context.split(":")[2],
            onCellClicked = { selectionId ->
                val command = "$fixtureId:$marketId:$selectionId:${!isSelected}:$conditionsString:$marketSequence:$increasedOdd"
                onSelectionClicked?.invoke(command)
            },
            modifier = Modifier.weight(1.0f),
        )
    }
}

/**
 * The colours depend only on isSelected, so selection state must come from the caller. A click
 * reports the selectionId passed in, not anything computed inside the cell.
 */
@Composable
fun FixtureRowHorizontalCell(
    isSelected: Boolean,
    selectionId: String,
    oddLabel: String,
    oddValue: String,
    onCellClicked: (String) -> Unit = {},
    modifier: Modifier
) {
    val context = androidx.compose.ui.platform.LocalContext.current

    val backgroundColor =
        if (isSelected) {
            Color.Red
        } else {
            Color.LightGray
        }

    // Padding is applied before clip, background and clickable, so the red or grey fill and the
    // touch area sit 5dp inside the cell's weighted slot.
    Row(
        modifier =
            modifier
                .padding(5.dp)
                .clip(RoundedCornerShape(3.dp, 3.dp, 3.dp, 3.dp))
                .background(backgroundColor)
                .clickable { onCellClicked(selectionId) }
                .height(44.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // the label is shown struck through
        Text(
            text = AnnotatedString(
                oddLabel,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        SpanStyle(textDecoration = TextDecoration.LineThrough),
                        0,
                        oddLabel.length,
                    ),
                ),
            ),
            color = if (isSelected) Color.White else Theme.colors.selectionOddColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.width(5.dp))
        Box(
            modifier = Modifier.border(2.dp, Color.Black, RoundedCornerShape(5.dp)),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.up_arrows),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    colorFilter = ColorFilter.tint(
                        if (isSelected) Color.White else Theme.colors.selectionOddColor,
                    ),
                )
                // oddValue is parsed as a Double and formatted to two decimals, e.g. "2.5" becomes
                // "2.50", before presentableOdd adapts it with context. String.format follows the
                // default locale, so the decimal separator can be a comma. Non-numeric input
                // throws NumberFormatException.
                Text(
                    text = String.format("%.2f", oddValue.toDouble()).presentableOdd(context),
                    color = if (isSelected) Color.White else Theme.colors.selectionOddColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * An empty string is returned unchanged. Otherwise the input must match the UTC pattern with a
 * literal Z, or parse throws ParseException. The output shows day/month and hour:minute in the
 * device zone, e.g. 18:30 UTC displays as 20:30 on a device at UTC+2.
 */
@SuppressLint("SimpleDateFormat")
private fun formatDateString(dateString: String): String {
    if (dateString == "") {
        return dateString
    }
    // The trailing Z is matched as a literal rather than read as an offset, so the parser's zone
    // has to be set to UTC explicitly.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")

    val outputFormat = SimpleDateFormat("dd/MM HH:mm")
    outputFormat.timeZone = TimeZone.getDefault() // Use device timezone

    val date = inputFormat.parse(dateString)
    return outputFormat.format(date)
}
