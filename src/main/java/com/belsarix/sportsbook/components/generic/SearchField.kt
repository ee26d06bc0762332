/*
 * Renders a search panel: a gray bar holding a single-line text input whose text follows an
 * externally owned search term, followed by result sections built from a GenericComponentData
 * tree. SearchField reports each edit through onSearchTermEntered but shows only what comes back
 * as searchTerm, so the caller must pass the new term back for typing to appear. Below the input
 * it reads the "LightSearchFixtures" and "LightSearchCompetitions" children. Each non-empty group
 * gets a red LightSearchResultHeader, then one LightSearchResultItem per child with dividers
 * between them. Each item picks its fields from its own children by component name and sends a
 * "fixture/" or "competition/" path to onDetailLinkClicked when tapped.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import androidx.compose.ui.text.font.FontWeight
import com.belsarix.sportsbook.R

/**
 * Draws a red bar with the title pinned to the left and the result count pinned to the right, both
 * in white.
 */
@Composable
fun LightSearchResultHeader(title: String, fixturesCount: Int) {
    Box(Modifier.fillMaxWidth().height(44.dp).background(color =
        Color.Red, RectangleShape)) {
        Text(title,  modifier = Modifier.padding(start = 10.dp, end = 10.dp).align(
            Alignment.CenterStart), fontSize = 14.sp, fontWeight = FontWeight.Medium, color =
        Color.White)
        // Only a count of exactly 1 takes the singular form: 1 gives "1 RESULTADO", while 0 or 12
        // give "0 RESULTADOS" and "12 RESULTADOS".
        Text((if (fixturesCount==1) "1 RESULTADO" else "$fixturesCount RESULTADOS"), modifier = Modifier.
        padding(start = 10.dp, end = 10.dp).align(
            Alignment.CenterEnd), fontSize = 14.sp, fontWeight = FontWeight.Medium, color =
            Color.White)
    }

}

/**
 * One tappable result row. It is laid out as a fixture when it has home, away and start-time
 * children, and as a competition otherwise.
 */
@Composable
fun LightSearchResultItem(fixtureResult: GenericComponentData, onDetailLinkClicked: (String) -> Unit = {}) {
        // Turns a UTC timestamp with milliseconds and a literal Z into weekday, day, month, year
        // and hour:minute in the device's default time zone. No locale is passed, so day and month
        // names follow the default locale. An empty string is returned unchanged.
        fun formatDateString(originalDateString: String): String {
            if (originalDateString == "") {return originalDateString}
            // Define the original date format
            val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            originalFormat.timeZone = TimeZone.getTimeZone("UTC") // Set original timezone
            val newDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm")
            newDateFormat.timeZone = TimeZone.getDefault()
            val timeFormat = SimpleDateFormat("HH:mm")
            timeFormat.timeZone = TimeZone.getDefault()
            // Input that does not match the pattern makes parse throw ParseException, and nothing
            // in this function catches it.
            val date: Date = originalFormat.parse(originalDateString)
            return newDateFormat.format(date)
        }

        // The item's own context is the identifier appended to the link path on click.
        val context = fixtureResult.context
        // Each field is the context of the first child with that component name, so later
        // duplicates are ignored. A null children list or a missing child yields null.
        val sportUrl = fixtureResult.children?.firstOrNull { it.component == "SportImage" }?.context
        val sportName = fixtureResult.children?.firstOrNull { it.component == "SportName" }?.context
        val regionUrl = fixtureResult.children?.firstOrNull { it.component == "RegionImage" }?.context
        val regionName = fixtureResult.children?.firstOrNull { it.component == "RegionName" }?.context
        val competitionName = fixtureResult.children?.firstOrNull { it.component == "CompetitionName" }?.context
        val competitorHome = fixtureResult.children?.firstOrNull { it.component == "CompetitorHome" }?.context
        val competitorAway = fixtureResult.children?.firstOrNull { it.component == "CompetitorAway" }?.context
        val startTime = fixtureResult.children?.firstOrNull { it.component == "StartTime" }?.context
        // A row counts as a fixture only when all three of these are present. Lacking any one of
        // them makes it a competition row.
        val isFixture = (competitorHome != null && competitorAway != null && startTime != null)

        // IntrinsicSize.Max lets the side boxes, which use fillMaxHeight, stretch to the height of
        // the text column. A context of "123" produces "fixture/123" or "competition/123".
        Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).clickable {if (isFixture) {onDetailLinkClicked("fixture/" + context)} else {onDetailLinkClicked("competition/" + context)} } ) {
            // Fixed 30dp gray strip on the left with the sport image centered in it.
            Box(Modifier.width(30.dp).background(color =
            Color.LightGray, RectangleShape).fillMaxHeight()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(sportUrl).build(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
            // weight(1f) gives the text column all the width left over by the left strip and the
            // optional chevron box.
            Column(Modifier.weight(1f).background(color = Color.White, RectangleShape)) {
                Spacer(modifier = Modifier.height(5.dp))
                // The meta line of start time, region image, competition name and region name
                // appears only on fixture rows.
                if (isFixture) {
                    Row(modifier = Modifier.fillMaxWidth().padding(start = 10.dp).height(20.dp).background(color = Color.White, RectangleShape),
                        horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                        // startTime is non-null whenever isFixture holds, so the empty fallback is
                        // not reached here.
                        Text(formatDateString(startTime?:""), fontSize = 12.sp)
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(regionUrl).build(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Crop
                        )
                        Text(competitionName?:"", fontSize = 12.sp)
                        Text(regionName?:"", fontSize = 12.sp)
                    }
                }
                // A fixture shows the home competitor on this line and the away competitor on the
                // next. A competition shows its name here.
                Text(if (isFixture) {if (competitorHome==null) {""} else {competitorHome?:""}} else {competitionName ?: ""}, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 10.dp))
                // For a competition this is sport and region joined by a space. A sportName of
                // "Tenis" with no region gives "Tenis " with a trailing space.
                Text(if (isFixture) {if (competitorAway==null) {""} else {competitorAway?:""}} else {"${sportName ?: ""} ${regionName ?: ""}"}, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 10.dp))

                Spacer(modifier = Modifier.height(5.dp))
            }
            // Only competition rows get the right-hand chevron box.
            if (!isFixture) {
                Box(Modifier.width(30.dp).background(color = Color.White, RectangleShape).fillMaxHeight()) {
                    Image(painter = painterResource(id = R.drawable.chev_right), contentDescription = "", modifier = Modifier.size(20.dp).align(Alignment.Center))
                }
            }
        }
}

/**
 * Search input plus grouped results. Text edits go out through onSearchTermEntered and taps on
 * results go out through onDetailLinkClicked.
 */
@Composable
fun SearchField(
    component:GenericComponentData,
    searchTerm: String = "",
    onSearchTermEntered: (String) -> Unit = {},
    onDetailLinkClicked: (String) -> Unit = {}
) {
    // Holds the text together with its selection. The text part is overwritten from searchTerm
    // whenever the two differ.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue("")) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(60.dp).background(color =
        Color.LightGray, RectangleShape))
        {
            Box(Modifier.fillMaxSize().padding(10.dp).clip(RoundedCornerShape(3.dp)).background(color = Color.White, RectangleShape).align(Alignment.Center)) {
                val focusRequester = remember { FocusRequester() }
                var focusManager = LocalFocusManager.current

                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()

                // This check runs during composition. Writing the state triggers one more
                // recomposition, after which the texts match and it stops. The cursor is placed at
                // the end of the new text. An empty incoming term also clears focus, so a reset
                // from the caller closes the keyboard.
                if (textFieldValueState.text != searchTerm) {
                    // Update textFieldValueState only if external searchTerm changes
                    if (searchTerm == "") {focusManager.clearFocus()}
                    textFieldValueState = TextFieldValue(text = searchTerm, selection = TextRange(searchTerm.length))
                }

                // Select all text when focused
                LaunchedEffect(isFocused) {
                    // The effect restarts each time focus changes and also runs once at first
                    // composition with false. Gaining focus selects the whole text, so the next
                    // keystroke replaces it. Losing focus collapses the selection to the start.
                    if (isFocused) {
                        textFieldValueState =
                            textFieldValueState.copy(
                                selection = TextRange(
                                    start = 0,
                                    end = textFieldValueState.text.length
                                )
                            )
                    }
                    else {
                        textFieldValueState =
                            textFieldValueState.copy(
                                selection = TextRange(
                                    start = 0,
                                    end = 0
                                )
                            )

                    }
                }


                // The edited value is not stored locally. The field changes only after the caller
                // returns the new text as searchTerm, and the cursor is then reset to the end by
                // the check above.
                BasicTextField(
                    value = textFieldValueState,
                    onValueChange = {
                        onSearchTermEntered(it.text)
                    },
                    modifier = Modifier.fillMaxWidth().padding(end = 0.dp).focusRequester(focusRequester)
                        .align(Alignment.CenterStart).padding(start = 10.dp, top = 10.dp),
                    textStyle = LocalTextStyle.current.copy(color = Color.DarkGray, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Start),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    singleLine = true,
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        Box(Modifier.fillMaxSize().background(color = Color.White, RectangleShape)) {
                            // The hint is drawn when searchTerm is empty, in the same Box and
                            // underneath the inner text field.
                            if(searchTerm.equals("")) {Text("Ingrese el nombre del equipo o del campeonato", modifier = Modifier, color = Color.LightGray, fontSize = 14.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Start)}
                            innerTextField()
                        }
                    }
                        )
                // The search icon is resolved by name at runtime with getIdentifier, which returns
                // 0 when no drawable of that name exists in the package.
                Image(
                    painter = painterResource(id = LocalContext.current.resources.getIdentifier("search_icon", "drawable", LocalContext.current.packageName)),
                    contentDescription = "Image", modifier = Modifier.height(30.dp).width(30.dp).align(Alignment.CenterEnd).padding(end = 10.dp)
                )
            }
        }

        // Only the first group with this name is used. Its child count drives both the header
        // number and whether the section appears at all.
        val lightSearchFixtures = component.children?.firstOrNull { it.component == "LightSearchFixtures" }
        // A missing group or a null children list counts as 0, which hides the section.
        val fixturesCount = lightSearchFixtures?.children?.size ?: 0

        if (fixturesCount > 0) {
            LightSearchResultHeader("EVENTOS", fixturesCount)

            lightSearchFixtures?.children?.forEach {
                LightSearchResultItem(it, onDetailLinkClicked)
                Divider(color = Color.Black, thickness = 1.dp)
            }
        }

        // The competitions group is looked up here for the count and again inside the branch, and
        // both lookups return the same first match.
        val competitionsCount = component.children?.firstOrNull { it.component == "LightSearchCompetitions" }?.children?.size ?: 0
        if (competitionsCount > 0) {
            val lightSearchCompetitions = component.children?.firstOrNull { it.component == "LightSearchCompetitions" }
            LightSearchResultHeader("CAMPEONATO", competitionsCount)

            // Each item decides for itself between the fixture and competition layouts from its
            // own children, not from the group it came from.
            lightSearchCompetitions?.children?.forEach {
                LightSearchResultItem(it, onDetailLinkClicked)
                Divider(color = Color.Black, thickness = 1.dp)
            }
        }
    }
}
