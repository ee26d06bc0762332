/*
 * Builds the live-betting screen: a scrollable column with the sport selector, a header row that
 * toggles a condition menu, and one odds table for each competition in the live fixtures. Layers
 * are stacked over that column in one Box. First comes a full-screen maintenance image while the
 * view model reports maintenance, then one modal for each item listed under the "live" key of the
 * overlay map. Clicking a fixture, or a non-selection event inside a modal, adds an overlay by
 * link id. Each modal requests its detail when launched and is removed from the map once its hide
 * transition has finished.
 */
package com.belsarix.sportsbook.live.ui

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.NestedOverlayItem
import com.belsarix.sportsbook.R
import com.belsarix.sportsbook.components.LockScreenOrientation
import com.belsarix.sportsbook.components.OddsTable
import com.belsarix.sportsbook.components.generic.GenericModal
import com.belsarix.sportsbook.home.data.network.response.FixturesItem
import com.belsarix.sportsbook.home.data.network.response.SportOption
import com.belsarix.sportsbook.live.components.LiveSportSelector
import com.belsarix.sportsbook.search.data.network.GenericComponentData

/**
 * Holds only the menu-open flag and the chosen condition itself; fixtures, odds selections,
 * overlays and details all arrive as parameters, and every change goes back out through the
 * callbacks.
 */
@Composable
fun LiveScreen(
    nestedOverlaysMap: Map<String, MutableList<NestedOverlayItem>>,
    addNestedOverlayMap: (String) -> Unit,
    removeNestedOverlayMap: (String) -> Unit,
    detailIdMap: Map<String, List<GenericComponentData>?>,
    requestDetailById: (String) -> Unit,
    onModalDismiss: (String) -> Unit,
    sportOptions: List<SportOption>? = null,
    liveFixtures: List<FixturesItem>?,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>,
    selectedSport: SportOption?,
    onSportSelected: (SportOption) -> Unit,
    onSelectionClicked: (Int, Int, Int, Boolean, String, Int) -> Unit,
    mainAppViewModel: MainAppViewModel,
) {
    // Keeps the screen in portrait while this composable is on screen.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    val uriHandler = LocalUriHandler.current
    // Starts as false, so the maintenance layer stays hidden until the LiveData emits true.
    val isMaintenance by mainAppViewModel.isMaintenance.observeAsState(false)
    var isMenuExpanded by remember { mutableStateOf(false) }
    val conditionOptions = listOf(
        "Resultado Final",
        "Encuentro - Goles",
        "Handicap asiatico - En directo",
        "Linea de gol - En directo"
    )
    // The remembered initial value is taken only on first composition, so the default is the first
    // option and later picks survive recomposition.
    var selectedCondition by remember { mutableStateOf(conditionOptions[0]) }
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.DarkGray)
                .verticalScroll(rememberScrollState())
        ) {
            // Aquí colocas el selector de deporte
            LiveSportSelector(
                sportOptions = sportOptions,
                selectedSportItem = selectedSport,
                onSportClick = { sportSelected ->
                    onSportSelected(sportSelected)
                }
            )
            // Tapping the header flips the menu open or closed.
            SelectedLiveSport(selectedSport?.name, selectedCondition) {
                isMenuExpanded = !isMenuExpanded
            }
            if (isMenuExpanded) {
                // Choosing an option stores it and closes the menu in the same step, so the menu
                // is gone on the next recomposition.
                ConditionMenu(conditionOptions, { condition ->
                    selectedCondition = condition
                    isMenuExpanded = false
                }, Modifier.fillMaxWidth())
            }
            // Sorting before grouping makes the groups come out in alphabetical order, because
            // groupBy keeps first-seen key order. For example, fixtures from B, A, B give group A
            // first, then B with its two fixtures. A null fixture list yields null here, and no
            // tables are drawn.
            val grouped = liveFixtures?.sortedBy { it.competition.name }?.groupBy { it.competition?.name }
            if (grouped != null) {
                for ((categoryName, fixturesForCategory) in grouped) {
                    // A fresh empty header map is created for each competition and handed to its
                    // table.
                    val eventHeaders = mutableMapOf<String, String>()
                    // Both market and sport id are null when no sport is selected.
                    val market = selectedSport?.defaultMarket
                    val sportId = selectedSport?.id
                    // The match id from a fixture click becomes the string key of a new nested
                    // overlay.
                    OddsTable(
                        "En vivo",
                        false,
                        eventHeaders,
                        fixturesForCategory,
                        selectedOddsMap,
                        onSelectionClicked,
                        sportId = sportId,
                        marketId = market,
                        onFixtureClicked = { matchId ->
                            addNestedOverlayMap(matchId.toString())
                        }
                    )

                }
            }
        }

        // Aviso de mantenimiento; al pulsarlo abre la web
        if (isMaintenance) {
            // Drawn after the column inside the same Box, so it covers the whole list while
            // maintenance is on.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                // Tapping the image opens the external betting site through the platform URI
                // handler.
                Image(
                    painter = painterResource(id = 2131165390),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        uriHandler.openUri("https://betting.example")
                    }
                )
            }
        }
            // Only the list under the "live" key is rendered here; each of its items gets its own
            // modal, drawn above everything else.
            nestedOverlaysMap.forEach { (key, value) ->
                if (key == "live") {
                    value.forEach { item ->
                        if (!item.isVisible.targetState &&
                            !item.isVisible.currentState
                        ) {
                            // Target and current state are both false only after the hide
                            // transition has fully run, so the overlay is removed then, not at the
                            // moment of dismissal. The modal is still composed in this pass.
                            removeNestedOverlayMap(item.linkId)
                        }
                        // Stays null until requestDetailById has filled the detail map for this
                        // link id.
                        val detailFixture = detailIdMap[item.linkId]
                        var visibilityState = item.isVisible
                        // Dismissing only sets the target state to false, which starts the hide
                        // transition; removal happens on a later recomposition via the check
                        // above.
                        GenericModal(
                            detailFixture,
                            visibilityState,
                            onModalLaunched = { requestDetailById(item.linkId) },
                            onDismiss = {
                                onModalDismiss(item.linkId)
                                item.isVisible.targetState = false
                            },
                            selectedOddsMap = selectedOddsMap,
                            selectedOddsBuildMap = selectedOddsBuildMap,
                            onContainerEvent = { genericEvent ->
                                if (genericEvent.type == "SelectionClicked") {
                                    // value: sportId:marketId:selectionId:isResultSelect
                                    val splittedGenericEvent =
                                        genericEvent.value.split(":")
                                    // Example: the value "1:20:305:true" gives sportID 1, marketID
                                    // 20, selectionId 305 and isResultSelect true. A non-numeric
                                    // part makes toInt throw, and fewer than four parts makes the
                                    // indexing throw.
                                    val sportID = splittedGenericEvent[0].toInt()
                                    val marketID = splittedGenericEvent[1].toInt()
                                    val selectionId = splittedGenericEvent[2].toInt()
                                    val isResultSelect =
                                        splittedGenericEvent[3].toBoolean()
                                    // Selections from a modal pass an empty string and 0 for the
                                    // last two arguments.
                                    onSelectionClicked(
                                        sportID,
                                        marketID,
                                        selectionId,
                                        isResultSelect,
                                        "",
                                        0
                                    )
                                } else {
                                    // Any other event type is treated as a link, so "event:42"
                                    // becomes "event/42" and opens as a further nested overlay.
                                    val linkId = genericEvent.value.replace(":", "/")
                                    addNestedOverlayMap(linkId)
                                }
                            }
                        )
                    }
                }
            }
    }
}

/**
 * Clickable label plus a white-tinted expand arrow that fills the height of its parent row.
 */
@Composable
fun MenuSelector(text: String, onClick: () -> Unit = {}) {
    Box(modifier = Modifier
        .fillMaxHeight()
        .clickable { onClick.invoke() }) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxHeight()
        ) {
            Text(text = text, color = Color.White, fontSize = 14.sp)
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_expand_arrow_white),
                contentDescription = "",
                modifier = Modifier.padding(end = 10.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}


/**
 * The 50dp header row; the sport name takes the leftover width through weight(1f) and shows empty
 * when null, and the condition selector sits at the end and forwards its click.
 */
@Composable
fun SelectedLiveSport(
    selectedSport: String?,
    selectedCondition: String,
    onClick: () -> Unit = {}
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
    ) {
        Text(
            text = selectedSport ?: "",
            color = Color.White,
            fontSize = 24.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .weight(1f)
        )
        MenuSelector(selectedCondition) { onClick.invoke() }
    }
}

/**
 * Shows the options in a white column aligned to the top end of the caller's Box, with its height
 * capped at 250dp.
 */
@Composable
fun ConditionMenu(
    conditionOptions: List<String>,
    onSelectedItem: (String) -> Unit,
    modifier: Modifier
){

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .heightIn(max = 250.dp)
                .padding(10.dp)
                .align(Alignment.TopEnd)
        ) {
            // Each option is a full-width clickable text that reports its own string, followed by
            // a divider.
            conditionOptions.forEach { item ->
                Text(text = item, fontSize = 14.sp, textAlign = TextAlign.End, modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelectedItem(item)
                    }
                    .padding(10.dp))
                Divider()
            }
        }
    }
}
