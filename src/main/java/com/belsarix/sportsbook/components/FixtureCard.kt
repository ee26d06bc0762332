/*
 * Renders a tappable fixture card from a GenericComponentData tree by picking children by their
 * component tag and splitting colon-separated context strings into ids. The date header goes
 * through formatDateString. The teams row delegates each side to GenericComponent and sends the
 * LinkData context to onFixtureClicked. The selection row draws one cell per market child,
 * highlights those found in selectedOddsMap (fixture id, then market id, then selection id) and
 * reports taps through onSelectionClicked as one colon-joined string.
 */
package com.belsarix.sportsbook.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.generic.GenericComponent
import com.belsarix.sportsbook.presentableOdd
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.sports.ui.Card
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone

/**
 * selectedOddsBuildMap is only passed through to GenericComponent, and cardWidth is read as dp.
 * Both callbacks may be null, and then taps do nothing.
 */
@Composable
fun FixtureCard(component: GenericComponentData,
                genericEvent: (com.belsarix.sportsbook.components.generic.GenericEvent) -> Unit,
                selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = mutableMapOf(),
                selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
                onFixtureClicked: ((String) -> Unit)? = null,
                onSelectionClicked: ((String) -> Unit)? = null,
                cardWidth: Int = 280) {

    val context = LocalContext.current

    // Falls back to an empty string, which formatDateString returns unchanged, so a card without a
    // date shows a blank header.
    val fixtureDate =
        component.children?.firstOrNull { item -> item.component == "FixtureDate" }?.context ?: ""

    // market context is "<marketId>:<marketSequence>"
    val fixtureMarket =
        component.children?.firstOrNull { item -> item.component == "FixtureMarket" }

    // component context is "<fixtureId>:<fixtureLocalMod>"
    val fixtureId = component.context.split(":")[0]
    // Both market values are null when there is no FixtureMarket child. A context with no colon or
    // a non-numeric part throws instead.
    val marketId = fixtureMarket?.context?.split(":")?.get(0)?.toInt()
    val marketSequence = fixtureMarket?.context?.split(":")?.get(1)?.toInt()
    // component.context must hold at least one colon, or indexing [1] throws.
    val fixtureLocalMod = component.context.split(":")[1]

    val fixtureHome =
        component.children?.firstOrNull { item -> item.component == "FixtureHome" }
    val fixtureAway =
        component.children?.firstOrNull { item -> item.component == "FixtureAway" }

    val fixtureSelections =
        component.children?.firstOrNull { item -> item.component == "FixtureMarket" }?.children
    // fixtureId was already split, so splitting it again gives the same id. A missing fixture or
    // market gives an empty map, and no cell is highlighted.
    val selectedOdds: Map<Int, Int> =
        selectedOddsMap?.get(fixtureId.split(":")[0].toInt())?.get(marketId) ?: mutableMapOf()

    val linkData =
        component.children?.firstOrNull { item -> item.component == "LinkData" }?.context

    Card {
        Column(modifier = Modifier.width(cardWidth.dp)) {

            Text(
                formatDateString(fixtureDate),
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = Color.LightGray,
                fontSize = Theme.fonts.fixtureCardCellFontSize.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .background(Color.Transparent)
                    .clickable {
                        // With no LinkData child the row stays clickable but the tap is ignored.
                        linkData?.let { onFixtureClicked?.invoke(it) }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A modifier of "@" puts the away side first, so context "42:@" reads Away @ Home.
                // Any other value keeps Home <mod> Away.
                if (fixtureLocalMod == "@") {
                    // weight(1f) on both sides splits the width left over by the separator text
                    // equally between the teams.
                    fixtureAway?.let { GenericComponent(it, genericEvent, selectedOddsMap, selectedOddsBuildMap, modifier = Modifier.background(Color.Transparent).weight(1f)) }
                    Text(text = fixtureLocalMod, modifier = Modifier.background(Color.Transparent), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    fixtureHome?.let { GenericComponent(it, genericEvent, selectedOddsMap, selectedOddsBuildMap, modifier = Modifier.background(Color.Transparent).weight(1f)) }
                } else {
                    fixtureHome?.let { GenericComponent(it, genericEvent, selectedOddsMap, selectedOddsBuildMap, modifier = Modifier.background(Color.Transparent).weight(1f)) }
                    Text(text = fixtureLocalMod, modifier = Modifier.background(Color.Transparent), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    fixtureAway?.let { GenericComponent(it, genericEvent, selectedOddsMap, selectedOddsBuildMap, modifier = Modifier.background(Color.Transparent).weight(1f)) }
                }
            }
            Divider(modifier = Modifier.padding(0.dp), color = Theme.colors.cardOddDividerColor, thickness = 2.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null children list leaves the 40dp row empty.
                fixtureSelections?.forEach { selection ->
                    // selection context is "<selectionId>:<name>:<odd>"
                    val selectionId = selection.context.split(":")[0]
                    val isSelected: Boolean = selectedOdds.containsKey(selectionId.toInt())
                    // Logging runs only when this market has at least one selected odd.
                    if (selectedOdds.size > 0) {
                        Log.d("FixtureCard", "selectedOdds: $selectedOdds")
                        Log.d("FixtureCard", "selectionId: $selectionId")
                        Log.d("FixtureCard", "isSelected: $isSelected")
                    }
                    // Name and odd are found by position, so a name containing a colon shifts the
                    // odd. Fewer than three parts throws.
                    val selectionName = selection.context.split(":")[1]
                    val selectionOdd = selection.context.split(":")[2]
                    // This is the opposite of isSelected, so the callback gets the selection state
                    // after the tap.
                    val selected = !selectedOdds.containsKey(selectionId.toInt())
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .background(if (!isSelected) Color.Transparent else Color.White)
                            .clickable {
                                // Fixture 10, market 5, selection 7, not yet selected and sequence
                                // 2 gives "10:5:7:true: :2". A null market id or sequence is
                                // written as "null".
                                onSelectionClicked?.invoke("$fixtureId:$marketId:$selectionId:$selected: :$marketSequence")
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = selectionName, modifier = Modifier.background(Color.Transparent), color = if (!isSelected) Color.White else Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                        Spacer(modifier = Modifier.width(5.dp))
                        // The raw odd string is converted for display by presentableOdd with the
                        // current Android context.
                        Text(text = selectionOdd.presentableOdd(context), modifier = Modifier.background(Color.Transparent), color = Theme.colors.selectionOddColor, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    }
                }
            }
        }

    }

}

/**
 * Turns a UTC timestamp into a short local label. Any string that is not empty must match the
 * input pattern exactly.
 */
private fun formatDateString(dateString: String) : String {
    if (dateString == "") return dateString
    // The pattern needs milliseconds and a literal Z, and parse throws ParseException on any other
    // shape. With no locale given, day and month names follow the device default locale.
    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    utcFormat.timeZone = TimeZone.getTimeZone("UTC")

    val outputFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm")
    outputFormat.timeZone = TimeZone.getDefault()

    val localFormatTime = SimpleDateFormat("HH:mm")
    localFormatTime.timeZone = TimeZone.getDefault()

    val date = utcFormat.parse(dateString)
    // The event's calendar day in the device zone is compared with today in that same zone. A
    // late-evening UTC time can therefore fall on the next local day.
    val currentDate = LocalDate.now()
    val dateToCompare = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    // An event tomorrow at 18:30 local time gives "Mañana 18:30". Past days and days after
    // tomorrow get the full form, such as "Fri, 07 Jun 2024 18:30".
    return when (dateToCompare) {
        currentDate -> "Hoy ${localFormatTime.format(date)}"
        currentDate.plusDays(1) -> "Mañana ${localFormatTime.format(date)}"
        else -> outputFormat.format(date)
    }
}
