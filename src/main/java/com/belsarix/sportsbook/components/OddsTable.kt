/*
 * Renders a live odds board with Jetpack Compose. Fixtures that have markets are grouped into
 * sections sorted by name. Each section is headed by the outcome labels of one market type and
 * followed by one row per fixture. OddsTable does the grouping and passes each row its market,
 * scores, summary and the selection ids already picked from selectedOddsMap; MatchRow lays out the
 * names, the live status and one OddCell per selection. Selection state is not held here: taps go
 * up through onFixtureOddSelected, so a cell shows as picked only after the caller recomposes with
 * a new selectedOddsMap.
 */
package com.belsarix.sportsbook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.ExtendedColors
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.presentableOdd
import com.belsarix.sportsbook.home.data.network.response.FixturesItem
import com.belsarix.sportsbook.home.data.network.response.GameClock
import com.belsarix.sportsbook.home.data.network.response.IdName
import com.belsarix.sportsbook.home.data.network.response.ItemCompetition
import com.belsarix.sportsbook.home.data.network.response.ItemCompetitor
import com.belsarix.sportsbook.home.data.network.response.Market
import com.belsarix.sportsbook.home.data.network.response.MarketSelection
import com.belsarix.sportsbook.home.data.network.response.MarketType
import com.belsarix.sportsbook.home.data.network.response.MatchScore
import com.belsarix.sportsbook.home.data.network.response.ShortSummary



import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.TreeMap

/**
 * Builds the sections and their rows from items; a null list, or one whose fixtures all lack
 * markets, yields only the optional title. sportId and marketId choose the market each row shows:
 * a fixture gets one only when its sport id equals sportId, and then it is the first market whose
 * type id equals marketId.
 */
@Composable
fun OddsTable(
    mainTitle: String = "",
    displayMainTitle: Boolean = true,
    sectionHeaderTitles: Map<String, String>,
    items: List<FixturesItem>?,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>,
    onFixtureOddSelected: OnFixtureOddClicked,
    modifier: Modifier = Modifier,
    sportId: Int?,
    marketId: Int?,
    onFixtureClicked: (fixtureId: Int) -> Unit
) {
    // Fixtures of a titled sport share one section; any other sport gets one under its own name
    val groupedItems = mutableMapOf<String, List<FixturesItem>>()
    // Fixtures without markets are dropped before grouping, so they never create a section or a
    // row.
    items?.filter {
        it.markets.isNotEmpty()
    }?.forEach { fixture ->
        if (sectionHeaderTitles.containsKey(fixture.sport.id.toString())) {
            // Example: with titles {"10" to "Fútbol"}, a fixture of sport 10 lands under "Fútbol",
            // while a sport named Tennis with no entry lands under "Tennis"; two sport ids mapped
            // to the same title share one section.
            val group = groupedItems[sectionHeaderTitles[fixture.sport.id.toString()]]
            if (group != null) {
                groupedItems[sectionHeaderTitles[fixture.sport.id.toString()] ?: ""] = group + fixture
            } else {
                groupedItems[sectionHeaderTitles[fixture.sport.id.toString()] ?: ""] = listOf(fixture)
            }
        } else {
            // orEmpty lets the first fixture of a sport start its list; later fixtures are
            // appended in input order.
            groupedItems[fixture.sport.name] = groupedItems[fixture.sport.name].orEmpty() + fixture
        }
    }
    print("groupedItems: $groupedItems")

    // This is plain String.compareTo, so section order is case-sensitive and by UTF-16 code unit:
    // "Futsal" sorts before "Fútbol", and any capitalised title sorts before a lowercase one.
    val customComparator = Comparator<String> { o1, o2 ->
        o1.compareTo(o2)
    }

// Create a TreeMap using the custom comparator
    val sortedGroupedItems = TreeMap<String, List<FixturesItem>>(customComparator).apply {
        // Copying into the TreeMap fixes the section order used by the loop below; keys can't
        // collide because groupedItems has already merged equal titles.
        putAll(groupedItems)
    }

    Column(
        modifier = modifier
            .background(Color.Black)
            .fillMaxSize()
    ) {
        // When the title is hidden, the first section header sits at the top of the column.
        if (displayMainTitle) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Gray)
                    .padding(
                        horizontal = 10.dp,
                        vertical = 0.dp
                    )
            ) {
                Text(
                    text = mainTitle,
                    modifier = Modifier
                        .padding(5.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        for ((key, value) in sortedGroupedItems) {

            // The column labels come only from the first fixture of the section, using its market
            // of type marketId whatever its sport. If that fixture has no such market, the header
            // shows just the title.
            val headerSelections: List<MarketSelection>? = value?.firstOrNull()?.markets?.find {
                it.marketType.id == marketId
            }?.selections

            SectionHeaderRow(key, headerSelections)

            value.forEach { item ->
                val homeScore = item.shortSummary?.let { it.score?.a.toString() }
                val visitScore = item.shortSummary?.let { it.score?.b.toString() }
                val market = item.markets.filter {
                    item.sport.id == sportId && it.marketType.id == marketId
                }.firstOrNull()

                // At least two competitors are required, since indexes 0 and 1 are read directly.
                // Picked selections are looked up by fixture id and then market id; the inner
                // map's keys count as selected selection ids, and a missing level gives an empty
                // map. With no market, the row has no odd cells and the callback would report
                // market id 0.
                MatchRow(
                    fixtureId = item.id,
                    sportId = item.sport.id,
                    home = item.competitors[0].name,
                    visit = item.competitors[1].name,
                    homeScore = homeScore,
                    visitScore = visitScore,
                    market = market,
                    summary = item.shortSummary,
                    selectedOdds = selectedOddsMap[item.id]?.get(market?.id) ?: mutableMapOf(),
                    onSelectionSelected = { selection, selected ->
                        onFixtureOddSelected(item.id, market?.id ?: 0, selection.id, selected, "", 0)
                    },
                    onFixtureClicked = onFixtureClicked
                )
            }
            // weight(1f) gives each section's filler box an equal share of the height the rows
            // leave over, so with several sections the leftover space is split evenly between
            // them.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(Color.DarkGray)
            )
        }
    }
}

/**
 * Draws a section bar: the title, cut to one line in roughly the left 40 percent, then one
 * equal-width label per selection. This mirrors the split in MatchRow between the name column and
 * the odd cells.
 */
@Composable
private fun SectionHeaderRow(title: String, selections: List<MarketSelection>?) {
    // The match is exact and case-sensitive: Home, Draw and Away become 1, X and 2, while any
    // other outcome name, including "home", passes through unchanged.
    fun getSelectionHeader(selection: MarketSelection) =
        when (selection.outcome.name) {
            "Home" -> "1"
            "Draw" -> "X"
            "Away" -> "2"
            else -> selection.outcome.name
        }

    Row(
        modifier = Modifier
            .background(color = Theme.colors.tableSectionBackgroundColor)
            .height(35.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = Theme.fonts.tableSectionFontSize.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp
                )
                .fillMaxWidth(0.4f)
        )

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(color = Color.Transparent)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // A null list leaves the label area empty.
            selections?.forEach {
                Text(
                    text = getSelectionHeader(it),
                    color = Color.White,
                    fontSize = Theme.fonts.tableSectionFontSize.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 5.dp)
                )
            }
        }
    }
}

/**
 * Lays out one fixture: a clickable left column that reports fixtureId, and a row of OddCells for
 * the given market. A cell counts as selected when its selection id is a key of selectedOdds. Each
 * tap reports the opposite of that state, so tapping a picked cell asks to unpick it.
 */
@Composable
private fun MatchRow(
    fixtureId: Int,
    sportId: Int,
    home: String,
    visit: String,
    homeScore: String? = null,
    visitScore: String? = null,
    market: Market? = null,
    summary: ShortSummary? = null,
    selectedOdds: Map<Int, Int> = mutableMapOf(),
    onSelectionSelected: OnOddClicked,
    onFixtureClicked: (fixtureId: Int) -> Unit
) {

    // A null market counts as open. Only a present market whose status is neither "Open" nor
    // "Trading" locks all its cells; for example, "Suspended" greys every odd in the row.
    val isMarketClosed = market != null && market.tradingStatus != "Open" && market.tradingStatus != "Trading"


    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
    ) {
        Column {
            Divider(
                color = Color.Red,
                thickness = 2.dp
            )

            Row(
                modifier = Modifier
                    .background(Theme.colors.tableCellBackgroundColor)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this name column carries onFixtureClicked; the odd cells handle their own
                // clicks.
                Column(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth(0.4f)
                        .fillMaxHeight()
                        .background(Theme.colors.tableCellBackgroundColor)
                        .clickable { onFixtureClicked(fixtureId) }
                ) {
                    // The live badge and its minute or phase text appear only when a summary
                    // exists.
                    summary?.let {
                        StatsRow(
                            sportId = sportId,
                            summary = summary,
                        )
                    }
                    ScoreRow(
                        team = home,
                        color = Color.White,
                        score = homeScore
                    )
                    ScoreRow(
                        team = visit,
                        color = Color.Blue,
                        score = visitScore
                    )
                    // The clock line needs a timestamp, which StatsRow(utcTimeString) parses as an
                    // ISO-8601 instant.
                    summary?.clock?.timeStampUtc?.let {
                        StatsRow(
                            utcTimeString = it,
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(Color.Transparent)
                        .padding(
                            vertical = 10.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cells are weighted equally, so a market's selections share the remaining
                    // width evenly, in the order the market lists them.
                    market?.selections?.forEach { selection ->
                        val decimal = selection.decimal
                        val name = selection.name
                        val isSelected = selectedOdds.contains(selection.id)
                        OddCell(
                            oddValue = decimal,
                            oddTitle = name,
                            isSelected = isSelected,
                            onClick = {
                                onSelectionSelected(selection, !selectedOdds.contains(selection.id))
                            },
                            isMarketOpen = !isMarketClosed,
                            tradingStatus = selection.tradingStatus,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                        )
                    }
                }
            }
            Divider(
                color = Color(0x33FFFFFF),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }
}

/**
 * Draws one odd button: the value, formatted and passed through presentableOdd, with the selection
 * name below it. The background follows isSelected. The text turns dark grey when the cell is
 * locked, either because this selection's status is not Open or Trading or because the market is
 * closed; locking changes only the text colour here.
 */
@Composable
fun OddCell(
    oddValue: Double,
    oddTitle: String = "",
    isSelected: Boolean,
    onClick: () -> Unit,
    isMarketOpen: Boolean = true,
    tradingStatus: String = "Open",
    modifier: Modifier = Modifier
) {
    // The US locale fixes the decimal point and the grouping comma whatever the device language.
    // At most two fraction digits are kept, with no trailing zeros: 3.4 gives "3.4", 1.256 gives
    // "1.26" and 1234.5 gives "1,234.5".
    fun Double.formatOdd(): String {
        val format = NumberFormat.getNumberInstance(Locale.US)
        format.maximumFractionDigits = 2

        return format.format(this)
    }

    val context = LocalContext.current
    val open = (tradingStatus == "Open" || tradingStatus == "Trading")
    // Odds are greyed out when the selection is not tradable or its market is closed
    val isLocked = (tradingStatus != "Open" && tradingStatus != "Trading") || !isMarketOpen
    val colors: ExtendedColors = Theme.colors

    // clip and background come before the bottom padding, so the coloured shape also covers those
    // 5dp, while the click area sits inside them.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .background(color = if (!isSelected) colors.oddButtonNormalBackground else colors.oddButtonSelectedBackground)
            .padding(bottom = 5.dp)
            .height(50.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts use the same colour rule, in which locked takes precedence over selected.
            Text(
                text = oddValue.formatOdd().presentableOdd(context),
                fontWeight = FontWeight.Bold,
                color = if (isLocked) Color.DarkGray
                else if (!isSelected) Theme.colors.oddButtonNormalText else Theme.colors.oddButtonSelectedText,
                modifier = Modifier.background(Color.Transparent),
                textAlign = TextAlign.Center
            )

            Text(
                text = oddTitle,
                fontWeight = FontWeight.Bold,
                color = if (isLocked) Color.DarkGray else if (!isSelected) Theme.colors.oddButtonNormalText else Theme.colors.oddButtonSelectedText,
                modifier = Modifier.background(Color.Transparent),
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * One competitor line: the name on a single line in about 80 percent of the width, then a spacer
 * that pushes the score, shown only when non-null, to the right edge.
 */
@Composable
private fun ScoreRow(team: String, color: Color, score: String? = null) {
    Row {
        Text(
            text = team,
            color = Color.White,
            maxLines = 1,
            fontSize = Theme.fonts.fixtureTableCellFontSize.sp,
            modifier = Modifier
                .padding(2.dp)
                .fillMaxWidth(0.8f)
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
        )
        score?.let {
            Text(
                text = it,
                color = Color.White,
                fontSize = Theme.fonts.fixtureTableCellFontSize.sp,
                modifier = Modifier
                    .padding(
                        2.dp
                    )
                    .background(color = Color.Transparent)
            )
        }
    }
}

/**
 * Shows the red badge followed by a minute or phase text ending in an apostrophe. For sport id 24
 * it shows the summary's phase, or "00" if that is absent. For sport id 10 it shows the second
 * colon-separated field of timeElapsedInPhase, so "00:37:12" gives "37'". Other sports show only
 * the apostrophe.
 */
@Composable
private fun StatsRow(
    sportId: Int,
    summary: ShortSummary? = null,
) {
    val timeOrMinutes =
        if (sportId == 24) {
            summary?.phase ?: "00"
        } else if (sportId == 10) {
            val clockParts = summary?.clock?.timeElapsedInPhase?.split(":")
            if (clockParts != null) {
                // A value with no colon has no index 1, so this throws IndexOutOfBoundsException.
                clockParts[1]
            } else "00"
        } else ""

    Row(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(3.dp))
                .background(Color.Red)
        ) {
            Text(
                text = " EN VIVO ",
                fontSize = 9.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .background(Color.Red)
                    .padding(2.dp)
            )
        }

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = "$timeOrMinutes'",
            color = Color.White,
        )
    }
}

/**
 * Works out the gap between now and the given UTC instant. Duration.between(now, instant) is
 * positive for a future time and negative for a past one, and Instant.parse throws
 * DateTimeParseException on malformed text. Example: 125 seconds ahead gives minutes 2 and seconds
 * 5, formatted as "02:05".
 */
@Composable
private fun StatsRow(utcTimeString: String) {
    // Parse the UTC time string into an Instant
    val utcInstant = Instant.parse(utcTimeString)

    // Get the current time
    val now = Instant.now()

    // Calculate the time difference using java.time.Duration
    val durationInSeconds = Duration.between(now, utcInstant).seconds

    // Split the difference into minutes and seconds
    val minutes = durationInSeconds / 60
    // Kotlin's % keeps the sign of the dividend, so a past instant yields negative minutes and
    // negative seconds.
    val seconds = durationInSeconds % 60

    val time = "${String.format("%02d", minutes)}:${
        String.format(
            "%02d", seconds
        )
    }"
}

/**
 * Feeds one in-play fixture through OddsTable. Its sport id 10 matches both the "10" title key and
 * sportId, and its market type id 2 matches marketId. The result is one Fútbol section with three
 * odd cells, none selected because the map is empty, and the callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    val sportsbook: Map<String, String> = mutableMapOf(
        "10" to "Fútbol",
    )
    val sportsbookItems = listOf(
        FixturesItem(
            id = 1234234,
            markets = listOf(
                Market(
                    101045966,
                    "Open",
                    "Match Result",
                    MarketType(
                        id = 2,
                        name = "Match Result",
                        isHandicap = false
                    ),
                    true,
                    listOf(
                        MarketSelection(
                            303335090,
                            "Open",
                            "Kría",
                            IdName(id = 1, name = "Home"),
                            0,
                            1,
                            2.3
                        ),
                        MarketSelection(
                            303335090,
                            "Open",
                            "Draw",
                            IdName(id = 1, name = "Draw"),
                            0,
                            1,
                            3.4
                        ),
                        MarketSelection(
                            303335090,
                            "Open",
                            "Away",
                            IdName(id = 1, name = "Away"),
                            0,
                            1,
                            2.4
                        )
                    )
                )
            ),
            competitors = listOf(
                ItemCompetitor(
                    id = 778335,
                    name = "Kría",
                    homeAway = "Home",
                    competitorType = "Team",
                    teamCompetitors = null
                ),
                ItemCompetitor(
                    id = 813396,
                    name = "SR Reykjavik",
                    homeAway = "Away",
                    competitorType = "Team",
                    teamCompetitors = null
                )
            ),
            competition = ItemCompetition(
                id = 17444,
                name = "Iceland Fifth Division",
                region = IdName(
                    id = 208,
                    name = "Iceland"
                )
            ),
            round = IdName(
                id = 1012062, name = "Group B"
            ),
            name = "Kría v SR Reykjavik",
            status = "InPlay",
            fixtureType = "Match",
            season = IdName(
                id = 131768, name = "2023 Iceland Fifth Division"
            ),
            shortSummary = ShortSummary(
                phase = "first half",
                score = MatchScore(
                    "3",
                    "2",
                ),
                clock = GameClock(
                    timeRemainingInPhaseMilliseconds = 10000,
                    timeStampUtc = "2023-08-01T00:06:00.798Z",
                    timeElapsedInPhase = "2023-08-01T00:06:00.798Z",
                    phase = "first half",
                    server = null,
                    playerInTurn = null
                ),
                isClockRunning = true,
                sets = null,
                server = null,
                playerInTurn = null,
                localType = "v"
            ),
            sport = IdName(
                id = 10, name = "Football"
            )
        )
    )
    val selectedOddsMap = mutableMapOf<Int, Map<Int, Map<Int, Int>>>()

    OddsTable(
        mainTitle = "En vivo",
        displayMainTitle = false,
        sectionHeaderTitles = sportsbook,
        items = sportsbookItems,
        selectedOddsMap = selectedOddsMap,
        onFixtureOddSelected = { _, _, _, _, _, _ -> },
        sportId = 10,
        marketId = 2,
        onFixtureClicked = {}
    )
}
