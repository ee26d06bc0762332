/*
 * Draws one sportsbook fixture card from a tree of GenericComponentData nodes, picking each piece
 * of data by its component tag and reading its context string. FixtureRow pulls the strings out of
 * its children and then stacks three rows: TopAnnotationsRow for the sport icon, the local
 * kick-off time, the region flag, the competition and the region; MatchRow for the two teams plus
 * fixed icons and a label; and SelectionsRow, which lays out one FixtureRowVerticalCell per
 * selection of the market. Which cells are highlighted comes from selectedOddsMap, keyed by
 * fixture id, then market id, then selection id. Clicks leave as strings: both upper rows pass the
 * LinkData context to onFixtureClicked, and cells pass a colon-joined descriptor to
 * onSelectionClicked. Nothing here holds state, so a highlight changes only when the caller passes
 * a new map.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.presentableOdd
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import java.text.SimpleDateFormat
import java.util.TimeZone

@Composable
fun FixtureRow(fixtureId: String, children: List<GenericComponentData>, onFixtureClicked: ((String) -> Unit)? = null, onSelectionClicked: ((String) -> Unit)? = null, selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = mutableMapOf()) {

    /*DATA*/
    val homeTeam = children.firstOrNull { it.component == "FixtureHome" }?.context ?: ""
    // The icon is the context of the first ImageData node under FixtureHome. It falls back to an
    // empty string when either node is missing.
    val homeTeamIcon = children.firstOrNull { it.component == "FixtureHome" }?.children?.firstOrNull { it.component == "ImageData" }?.context ?: ""
    val awayTeam = children.firstOrNull { it.component == "FixtureAway" }?.context ?: ""
    val awayTeamIcon = children.firstOrNull { it.component == "FixtureAway" }?.children?.firstOrNull { it.component == "ImageData" }?.context ?: ""
    val matchDate = children.firstOrNull { it.component == "FixtureDate" }?.context ?: ""
    val sportIcon = children.firstOrNull { it.component == "SportImage" }?.context ?: ""
    val regionIcon = children.firstOrNull { it.component == "RegionImage" }?.context ?: ""
    val competitionName = children.firstOrNull { it.component == "Competition" }?.context ?: ""
    val regionName = children.firstOrNull { it.component == "Region" }?.context ?: ""
    val marketDetails = children.firstOrNull { it.component == "FixtureMarket" }
    // marketId is the first colon-separated field of the FixtureMarket context, so "123:7" gives
    // 123. A missing market gives 0, and a non-numeric first field throws NumberFormatException.
    val marketId = (marketDetails?.context?.split(":")?.get(0)?.toInt() ?: 0)
    val fixtureSelections = marketDetails?.children?.filter { it.component == "FixtureSelection" } ?: emptyList()
    // fixtureId must parse as an Int or this throws. The lookup goes fixture, then market, and the
    // keys of the result are the selected selection ids. If either level is absent the map is
    // empty, so every cell draws unselected.
    val selectedOdds = (selectedOddsMap?.get(fixtureId.toInt())?.get(marketId) ?: mutableMapOf())
    val linkData = children.firstOrNull { it.component == "LinkData" }?.context
    // Dividing by 1.0 and taking the ceiling leaves the count unchanged, so 3 selections give 3.0.
    val gridColumns = kotlin.math.ceil(fixtureSelections.size / 1.0)
    val textData = children.firstOrNull { it.component == "TextFormat" }?.context ?: ""
    // TextFormat context is read as "odd,RRGGBB,size". A '#' is prepended to the second field for
    // parseColor, and the third becomes sp, so "x,FFFFFF,14" yields white at 14.sp. Fewer than
    // three fields, or a bad hex or number, throws. With no TextFormat node the theme's
    // section-title colour and size are used with odd "2.0".
    val (odd, fontColor, fontSize) = if (textData != "") {
        val parts = textData.split(",")
        Triple(parts[0], Color(android.graphics.Color.parseColor("#" + parts[1])), parts[2].toFloat().sp)
    } else {
        var newOdd = "2.0"
        var newColor = Theme.colors.sectionTitleTextColor
        var newFontSize = Theme.fonts.sectionTitleFontSize.sp
        Triple(newOdd, newColor, newFontSize)
    }


    /*LOGIC*/
    fun formatDateString(dateString: String): String {
        // An empty string is returned as is, so a fixture without FixtureDate shows a blank date
        // instead of failing to parse.
        if(dateString == ""){
            return dateString
        } else {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val outputDateFormat = SimpleDateFormat("EEE, dd MMM yy HH:mm")
            outputDateFormat.timeZone = TimeZone.getDefault()

            val date = inputDateFormat.parse(dateString)
            return outputDateFormat.format(date)
        }
    }


    /*VIEW*/
    Column(
        modifier = Modifier
            .background(Color.Transparent)
    ) {

        // TopAnnotationsRow and MatchRow forward the same linkData. When there is no LinkData
        // node, tapping either row does nothing.
        TopAnnotationsRow(
                sportIcon,
                formatDateString(matchDate),
                regionIcon,
                competitionName,
                regionName,
                onAnnotationsClicked = {
                    if (linkData != null) {
                        onFixtureClicked?.invoke(linkData)
                    }
                },
                fontColor
            )


        MatchRow(
                homeTeamIcon,
                homeTeam,
                awayTeamIcon,
                awayTeam,
                onMatchClicked = {
                    if (linkData != null) {
                        onFixtureClicked?.invoke(linkData)
                    }
                },
                fontColor
            )
        // The whole market node is passed down so the market id and its second field can be
        // rebuilt when a cell is clicked.
        SelectionsRow(
            fixtureSelections,
            selectedOdds,
            marketDetails,
            fixtureId,
            onSelectionClicked = onSelectionClicked
        )
    }
}

@Composable
fun TopAnnotationsRow(sportIcon: String, dateString: String, flagIcon: String, competition: String, region: String, onAnnotationsClicked: () -> Unit = {}, fontColor: Color = Color.Unspecified) {

    // Local wrapper that only forwards to the callback given by the caller.
    fun onAnnotationsClicked_function() {
        onAnnotationsClicked()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, start = 5.dp, end = 5.dp, bottom = 10.dp)
            .clickable {
                onAnnotationsClicked_function()
            },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ){

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(sportIcon).build(),
            contentDescription = null,
            modifier = Modifier
                .height(15.dp)
                .width(15.dp),
            contentScale = ContentScale.Fit
        )

        Text(text = dateString, fontSize = 12.sp, fontWeight = FontWeight.Light, color = fontColor, overflow = TextOverflow.Ellipsis, maxLines = 1)

        // The weighted spacer takes all free width, which pushes the flag and the competition text
        // to the right edge.
        Spacer(modifier = Modifier.weight(1f))

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(flagIcon).build(),
            contentDescription = null,
            modifier = Modifier
                .height(15.dp)
                .width(15.dp),
            contentScale = ContentScale.Fit
        )
        // Competition and region are joined by one space, so when both are empty the text is a
        // single space.
        Text(competition +" "+ region, fontSize = 12.sp, fontWeight = FontWeight.Light, color = fontColor, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

@Composable
fun MatchRow(homeTeamIconUrl: String, homeTeamName: String, awayTeamIconUrl: String, awayTeamName: String, onMatchClicked: () -> Unit = {}, fontColor: Color = Color.Unspecified){

    fun onMatchClicked_function() {
        onMatchClicked()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onMatchClicked_function()
            },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the team column all the width left over after the icons and label. Long
        // names then ellipsize instead of pushing the icons out of the row.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(homeTeamIconUrl).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp),
                    contentScale = ContentScale.Fit
                )
                Text(text = homeTeamName, color = fontColor, fontSize = 16.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(awayTeamIconUrl).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp),
                    contentScale = ContentScale.Fit
                )
                Text(text = awayTeamName, color = fontColor, fontSize = 16.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }

        val resources = LocalContext.current.resources
        // getIdentifier resolves the drawable by name at runtime and returns 0 when the package
        // has no such resource. painterResource needs a real id, so monitor_icon and signal_bars
        // must exist in the app's drawables.
        val monitorIconId = resources.getIdentifier("monitor_icon", "drawable", LocalContext.current.packageName)
        Image(painter = painterResource(id = monitorIconId), contentDescription = "Image", modifier = Modifier
            .height(15.dp)
            .width(15.dp))
        val signalBarsIconId = resources.getIdentifier("signal_bars", "drawable", LocalContext.current.packageName)
        Image(painter = painterResource(id = signalBarsIconId), contentDescription = "Image", modifier = Modifier
            .height(15.dp)
            .width(15.dp))

        // This label is fixed text and is drawn whatever the fixture data says.
        Text(text = "EN VIVO", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = fontColor, modifier = Modifier
            .padding(end = 10.dp), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

@Composable
fun SelectionsRow(rowSelections: List<GenericComponentData>, selectedOdds: Map<Int, Int>, fixtureMarket: GenericComponentData?, fixtureId: String?, onSelectionClicked: ((String) -> Unit)?) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each cell gets weight(1f), so all selections share the row width equally. Two selections
        // take half each.
        for (child in rowSelections) {

            // A selection context is read as "selectionId:label:value". Fewer than three fields
            // throws IndexOutOfBoundsException, and a non-numeric id throws NumberFormatException.
            // A cell is drawn selected when its id is a key of selectedOdds.
            FixtureRowVerticalCell(
                selectedOdds.keys.contains(child.context.split(":")[0].toInt()),
                child.context.split(":")[0],
                child.context.split(":")[1],
                child.context.split(":")[2],
                onCellClicked = { selectionId ->
                    val marketId = (fixtureMarket?.context?.split(":")?.get(0)?.toInt() ?: 0)
                    val selid = (fixtureMarket?.context?.split(":")?.get(1)?.toInt() ?: 0)
                    val selectionData = fixtureId + ":" + marketId + ":" + selectionId + ":" + !selectedOdds.keys.contains(selectionId.toInt()) + ": :" + selid
                    if (onSelectionClicked != null) {

                        onSelectionClicked(selectionData)
                    }
                },
                modifier = Modifier
                    .weight(1f)
            )
        }
    }
}

@Composable
fun FixtureRowVerticalCell(isSelected: Boolean, selectionId: String, oddLabel: String, oddValue: String, onCellClicked: (String) -> Unit = {}, modifier: Modifier) {

    // The context is read once here because presentableOdd needs it to format the value.
    val context = LocalContext.current


    /*VIEW*/
    Box(
        modifier = modifier
            .background(Color.Transparent)
    ) {
        // The passed modifier is applied again to the clickable cell content
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(5.dp)
                .clip(RoundedCornerShape(3.dp, 3.dp, 3.dp, 3.dp))
                .background(if (!isSelected) Color.DarkGray else Color.Yellow)
                .clickable {
                    onCellClicked(selectionId)
                },
            verticalArrangement = Arrangement.spacedBy((-5).dp)
        ) {
            // The formatted odd value sits above its label, and both are centred across the full
            // cell width.
            Text(
                oddValue.presentableOdd(context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = if(isSelected) Color.Black else Theme.colors.selectionOddColor,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Text(
                oddLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                color = if(isSelected) Color.Black else Theme.colors.selectionOddColor,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
