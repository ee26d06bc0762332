/*
 * Renders one fixture row of search results from a GenericComponentData tree. It parses the
 * colon-separated contexts of the child components into one selection list per market, then lays
 * out a team column and one cell group per market. Selected state comes from the nested
 * selectedOddsMap, and taps go upward as strings.
 */
package com.belsarix.sportsbook.components.generic.MultiMarket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.components.generic.FixtureRowVerticalCell
import com.belsarix.sportsbook.search.data.network.GenericComponentData

/**
 * One fixture over three markets, in the columns MultiMarketHeader titles: the teams in the left
 * quarter, then each "FixtureMarket" ("marketId:sequence") with its "FixtureSelection" children
 * ("id:label:odd[:status]"). Selections send the same "fixtureId:marketId:selectionId:flag: :sequence"
 * as FixtureRow; the teams send the "LinkData" child.
 */
@Composable
fun MultiMarket(
    component: GenericComponentData,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>,
    onFixtureClicked: (String) -> Unit,
    onSelectionButtonClicked: (String) -> Unit
) {
    // Only the text before the first colon is the fixture id. It stays a String for the outgoing
    // message and is turned into an Int only for the map lookup.
    val fixtureId = component.context.split(":")[0]
    val children = component.children.orEmpty()
    val link = children.firstOrNull { it.component == "LinkData" }?.context
    val markets = children.filter { it.component == "FixtureMarket" }.map { market ->
        val (marketId, sequence) = market.context.split(":").let { it[0] to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
        market.children.orEmpty().filter { it.component == "FixtureSelection" }.map { s ->
            val p = s.context.split(":")
            // A selection context needs at least three parts. A missing fourth part sets the
            // status to "open".
            FixtureSelectionData(p[0], p[1], p[2], p.getOrElse(3) { "open" }, marketId, sequence)
        }
    }
    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
        // Without a LinkData child, link is null and the tap does nothing.
        Column(Modifier.weight(0.25f).clickable { link?.let(onFixtureClicked) }.padding(horizontal = 5.dp)) {
            children.filter { it.component == "FixtureHome" || it.component == "FixtureAway" }
                .forEach { Text(it.context, color = Color.White, fontSize = 12.sp, maxLines = 1) }
        }
        Row(Modifier.weight(0.75f)) {
            markets.forEachIndexed { i, selections ->
                Row(Modifier.weight(if (i == 0) 0.3f else 0.35f)) {
                    // selected is true only if all three ids parse as Int and the selection id is
                    // a key at that fixture and market. The message carries the opposite value, so
                    // tapping a selected cell sends false.
                    selections.forEach { s ->
                        val selected = selectedOddsMap[fixtureId.toIntOrNull()]?.get(s.marketId.toIntOrNull())
                            ?.containsKey(s.selectionId.toIntOrNull()) == true
                        FixtureRowVerticalCell(selected, s.selectionId, s.selectionLabel, s.selectionOdd, {
                            onSelectionButtonClicked("$fixtureId:${s.marketId}:${s.selectionId}:${!selected}: :${s.marketSequence}")
                        }, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
