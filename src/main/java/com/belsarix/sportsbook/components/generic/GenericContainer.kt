/*
 * Turns a tree of GenericComponentData nodes into Compose UI by choosing a layout from each node's
 * component string and drawing its context and children. GenericContainer draws a list of
 * top-level nodes in a column. GenericComponent draws one node and calls itself for container
 * nodes such as Content, the menus and TabMenu. Clicks inside child widgets are wrapped into
 * GenericEvent values whose type string names the action, such as "FixtureClicked" or
 * "SelectionClicked". They travel up through every enclosing callback to the container's
 * onContainerEvent. The selected-odds maps and fixture selection list are read-only inputs passed
 * down the tree so that nested cards can show which odds are chosen.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.belsarix.sportsbook.FixtureSelection
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.FixtureCard
import com.belsarix.sportsbook.components.generic.MultiMarket.MultiMarket
import com.belsarix.sportsbook.components.generic.MultiMarket.MultiMarketHeader
import com.belsarix.sportsbook.home.components.SportTeam
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import com.belsarix.sportsbook.sports.ui.DynamicMenuExpandableTitle
import com.belsarix.sportsbook.sports.ui.HorizontalCardSlider

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import com.belsarix.sportsbook.ui.theme.*


@Composable
fun GenericComponent(
    component: GenericComponentData,
    genericEvent: (GenericEvent) -> Unit,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = null,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
    selectedFixtureSelections: List<FixtureSelection>? = null,
    modifier: Modifier = Modifier
) {
    // The node's component string picks the layout, and the same string can appear at any depth of
    // the tree; a string not listed here falls into the empty else branch and draws nothing.
    when (component.component) {
        "Content" -> {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.fillMaxSize().background(DarkBackground)
            ) {
                // Children are drawn in list order, each by a recursive call, so a Content node
                // can hold any mix of the other kinds, including more Content nodes.
                component.children?.forEach { child ->
                    GenericComponent(
                        child,
                        genericEvent,
                        selectedOddsMap,
                        selectedOddsBuildMap
                    )
                }
            }
        }
        "IncreaseHorizontalScroller", "HorizontalScroller" -> {
            // Both scroller kinds share one layout and differ only in the row composable and the
            // event type used for selections. A single card is sized to the screen width less
            // 20dp, so a 360dp-wide screen gives a 340dp card. Two or more cards are 290dp each,
            // which leaves the next one partly in view.
            HorizontalCardSlider(
                modifier = Modifier.background(DarkBackground),
                content = {
                    if (component.children?.size == 1) {
                        Box(
                            modifier = Modifier.width((LocalConfiguration.current.screenWidthDp - 20).dp).fillMaxHeight(1.0f)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color.DarkGray.copy(alpha = 0.5f), RectangleShape)
                        ) {
                            // Only the grandchildren under the first card are drawn, and nothing
                            // appears if that card has no children.
                            component.children?.get(0)?.children?.let {
                                // "HorizontalScroller" wraps clicks into "FixtureClicked" and
                                // "SelectionClicked" here. The "Increase" variant wraps its
                                // seven-field selections into "FixtureSelectionClicked".
                                if(component.component== "HorizontalScroller") {
                                    // The card's own context is passed as the row's context, with
                                    // an empty string when it is null.
                                    FixtureRow(
                                        component.children?.get(0)?.context ?: "",
                                        it,
                                        { data -> genericEvent(GenericEvent("FixtureClicked", data)) },
                                        { data -> genericEvent(GenericEvent("SelectionClicked", data)) },
                                        selectedOddsMap
                                    )
                                }else{
                                    // The scroller's selectedFixtureSelections are passed here so
                                    // the Increase row can mark which of its selections are
                                    // already chosen.
                                    IncreaseFixtureRow(
                                        component.children?.get(0)?.context ?: "",
                                        it,
                                        { data -> genericEvent(GenericEvent("FixtureClicked", data)) },
                                        { data -> genericEvent(GenericEvent("FixtureSelectionClicked", data)) },
                                        selectedOddsMap,
                                        selectedFixtureSelections
                                    )
                                }
                            }
                        }
                    } else {

                        // The index lets the Increase branch look up the card's context by
                        // position, which gives the same node as sliderCard.
                        component.children?.forEachIndexed { index, sliderCard ->
                            Box(
                                modifier = Modifier.width(290.dp).fillMaxHeight(1.0f)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(Color.DarkGray.copy(alpha = 0.5f), RectangleShape)
                            ) {
                                sliderCard.children?.let {
                                    // Each card repeats the component-string check, so every card
                                    // in one scroller uses the same row type.
                                    if(component.component== "HorizontalScroller") {
                                        FixtureRow(
                                            sliderCard.context,
                                            it,
                                            { data -> genericEvent(GenericEvent("FixtureClicked", data)) },
                                            { data -> genericEvent(GenericEvent("SelectionClicked", data)) },
                                            selectedOddsMap
                                        )
                                    }else {
                                        IncreaseFixtureRow(
                                            component.children?.get(index)?.context ?: "",
                                            it,
                                            { data -> genericEvent(GenericEvent("FixtureClicked", data)) },
                                            { data -> genericEvent(GenericEvent("FixtureSelectionClicked", data)) },
                                            selectedOddsMap,
                                            selectedFixtureSelections
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            )
        }
        "Widget" -> {
            // For a Widget node the context holds the page address, and an empty context draws
            // nothing, not even the 300dp frame.
            val widgetURL = component.context
            if (widgetURL != "") {
                AndroidView(
                    {
                        // The factory block runs once when the view is created, and update is
                        // empty. A later change to the node's context therefore does not load a
                        // new page into the same WebView.
                        WebView(it).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // JavaScript is switched on so that script-driven widget pages can run
                            // inside the frame.
                            settings.javaScriptEnabled = true

                            // Setting a plain WebViewClient keeps link navigation inside this
                            // WebView and does not hand it to an outside browser app.
                            webViewClient = WebViewClient()
                            loadUrl(widgetURL)
                        }
                    },
                    update = {},
                    modifier = Modifier
                        .fillMaxWidth().height(300.dp)
                )
            }
        }
        "Spacer" -> {
            // The context is parsed as a whole number of dp, so "8" gives an 8dp orange bar. A
            // context that is not an integer throws NumberFormatException while the UI is being
            // composed.
            Spacer(Modifier.height(component.context.toInt().dp).fillMaxWidth().background(VividOrange))
        }
        "CollapsedMenu", "ExpandedMenu" -> {
            // Both menu kinds draw the same expandable title and the children as its content. The
            // only difference is the starting state: ExpandedMenu starts open and CollapsedMenu
            // starts closed.
            DynamicMenuExpandableTitle(
                component.context,
                color = VividOrange,
                rowHeight = 44.dp,
                startsExpanded = component.component == "ExpandedMenu",
                hasDivider = false,
                verticalGap = 10.dp,
                bottomBarColor = White,
                content = {
                    component.children?.forEach { child ->
                        GenericComponent(
                            child,
                            genericEvent,
                            selectedOddsMap,
                            selectedOddsBuildMap,
                            selectedFixtureSelections
                        )
                    }
                }
            )
        }
        "SectionTitle", "IncreaseSectionTitle"-> {
            // Both title kinds go to the same SectionTitle composable, which gets the whole node
            // and can tell the two apart from its component string.
            SectionTitle(component, genericEvent)
        }
        "TabMenu" -> {
            // Tab labels are the children's contexts in child order, so a tab's index in this list
            // equals the index of the child holding that tab's content.
            val tabs = component.children?.map { it.context } ?: emptyList()
            // The node's context gives the starting tab index and must parse as an integer.
            // Because the value sits inside remember, a later change to the context does not move
            // the selected tab.
            val initialTabIndex = component.context.toInt()
            var tabIndex by remember { mutableStateOf(initialTabIndex) }

            // This value is worked out again on every composition. Each MenuItem labelled "Crear
            // Apuesta" overwrites it with its first child's context, so the last such tab wins. A
            // tab with a null child list gives an empty string, while an empty child list throws
            // IndexOutOfBoundsException.
            var betBuilderDetailId = ""
            component.children?.filter { it.component == "MenuItem" }?.forEach { headerTab ->
                if(headerTab.context == "Crear Apuesta"){
                    betBuilderDetailId = headerTab.children?.get(0)?.context ?: ""
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                    .padding(vertical = 5.dp)
                    .background(VividOrange)
            ) {

                // A tap stores the new index, which recomposes the content below. It then sends
                // BetBuilderRequest with the builder id for the "Crear Apuesta" tab, or
                // NormalTabSelected with the index as text, such as "2", for any other tab.
                TabView(tabs, tabIndex, { index ->
                    tabIndex = index

                    if(tabs[index] == "Crear Apuesta"){
                        genericEvent(GenericEvent("BetBuilderRequest", betBuilderDetailId))
                    }else{
                        genericEvent(GenericEvent("NormalTabSelected", index.toString()))
                    }

                })
            }
            // Only the child whose position equals tabIndex is drawn. An index past the end of the
            // list draws no content, although the tab row still shows.
            component.children?.filterIndexed { i, tabComponent ->
                i == tabIndex
            }?.forEach { tabComponent ->
                tabComponent.children?.forEach { child ->
                    GenericComponent(
                        child,
                        { event ->
                            if(tabs[tabIndex] == "Crear Apuesta" && event.type == "SelectionClicked"){
                                // While the builder tab is open, a SelectionClicked coming from
                                // any nested component is renamed to BuildSelectionClicked with
                                // the same value. The parent can then keep builder picks apart
                                // from normal picks, and all other events pass through unchanged.
                                genericEvent(GenericEvent("BuildSelectionClicked", event.value))
                            }else{
                                genericEvent(event)
                            }
                        },
                        selectedOddsMap,
                        selectedOddsBuildMap,
                        selectedFixtureSelections,
                    )
                }
            }
        }

        "SearchField" -> {
            // Use a mutableState to hold the text input
            val searchTermState = remember { mutableStateOf("") }

            // The search text lives in this remembered state and survives recomposition. Each edit
            // is stored and also sent as SearchTermEntered. Following a detail link clears the
            // field before DetailLinkClicked is sent.
            SearchField(
                component = component,
                searchTerm = searchTermState.value,
                onSearchTermEntered = { newSearchTerm ->
                    // Update the state when the search term changes
                    searchTermState.value = newSearchTerm
                    genericEvent(GenericEvent("SearchTermEntered", newSearchTerm))
                },
                onDetailLinkClicked = { linkData ->
                    searchTermState.value = ""
                    genericEvent(GenericEvent("DetailLinkClicked", linkData))
                }
            )
        }
        "MultiMarket" -> {
                // A null selectedOddsMap is replaced with an empty map because MultiMarket takes a
                // non-null map.
                MultiMarket(
                    component = component,
                    selectedOddsMap = selectedOddsMap ?: mutableMapOf(),
                    onFixtureClicked = { event -> genericEvent(GenericEvent("FixtureClicked", event)) },
                    onSelectionButtonClicked = { event -> genericEvent(GenericEvent("SelectionClicked", event)) }
                )

        }
        "MultiMarketHeader" -> {
            MultiMarketHeader(component = component)
        }
        "PathLabel" -> {
            // The label sits in a horizontally scrolling row, so a long path can be scrolled
            // sideways instead of wrapping onto more lines.
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                    .background(MediumGray)
            ) {
                Text(
                    text = component.context ?: "",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = White,
                    modifier = Modifier.fillMaxWidth().padding(10.dp)
                )

            }
        }
        "FixtureCard" -> {
            // FixtureCard gets the raw event callback and the two odds maps. It also gets wrappers
            // that turn plain values into FixtureClicked and SelectionClicked events.
            FixtureCard(
                component,
                genericEvent,
                selectedOddsMap,
                selectedOddsBuildMap,
                onFixtureClicked = { event -> genericEvent(GenericEvent("FixtureClicked", event)) },
                onSelectionClicked = { event -> genericEvent(GenericEvent("SelectionClicked", event)) },
            )
        }
        "FixtureRow" -> {
            // A node with a null child list draws nothing. The full fixture row is drawn only when
            // a FixtureTitle, a FixtureHome and a FixtureAway child are all present. Children
            // holding only FixtureHome and FixtureAway, with no FixtureTitle, get the
            // selections-only layout instead.
            component.children?.let { children ->
                val fixturePresent = children.any { it.component == "FixtureTitle" }
                val homePresent = children.any { it.component == "FixtureHome" }
                val awayPresent = children.any { it.component == "FixtureAway" }

                if (fixturePresent && homePresent && awayPresent) {
                    FixtureRow(
                        component.context,
                        children,
                        { event -> genericEvent(GenericEvent("FixtureClicked", event)) },
                        { event -> genericEvent(GenericEvent("SelectionClicked", event)) },
                        selectedOddsMap
                    )
                    // The red divider appears only under full fixture rows and not under the
                    // selections-only layout.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Red,
                        thickness = 2.dp
                    )
                } else {
                    // The selections-only layout gets both odds maps but no fixture-click handler,
                    // because it has no fixture header to tap.
                    FixtureMarketSelections(
                        component.context,
                        children,
                        { data -> genericEvent(GenericEvent("SelectionClicked", data)) },
                        selectedOddsMap,
                        selectedOddsBuildMap
                    )
                }
            }
        }
        "PromoSliderRow" -> {
            // Each promo row is followed by a 1dp black divider that separates it from the next
            // node.
            PromoSliderRow(component)
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black,
                thickness = 1.dp
            )
        }
        "FixtureHome" -> {
            // The team name comes from the context, and the logo comes from the first ImageData
            // child, with an empty string when there is none. Only the two team branches apply the
            // caller's modifier, through this Box.
            val title = component.context
            val logoData = component.children?.find { it.component == "ImageData" }?.context ?: ""

            Box(modifier = modifier) {
                SportTeam(
                    title,
                    logoData,
                    Theme.fonts.fixtureCardCellFontSize,
                    FontWeight.Bold
                )

            }
        }
        "FixtureAway" -> {
            // This is the same layout as FixtureHome: name from the context, logo from the first
            // ImageData child, and the caller's modifier on the Box.
            val title = component.context
            val logoData = component.children?.find { it.component == "ImageData" }?.context ?: ""

            Box(modifier = modifier) {
                SportTeam(
                    title,
                    logoData,
                    Theme.fonts.fixtureCardCellFontSize,
                    FontWeight.Bold
                )

            }
        }
        "FooterDisclaimer" -> {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Disclaimer text uses a 9sp light-gray font and fills the full row width.
                Text(text = component.context ?: "", modifier = Modifier.padding(5.dp), color = VeryLightGray, fontWeight = FontWeight.Medium, fontSize = 9.sp)
            }
        }
        "FooterTitle" -> {
            // Footer titles and subtitle links take half the available width and are fixed at 30dp
            // high.
            Row(modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(30.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = component.context ?: "", modifier = Modifier.padding(5.dp), color = VividOrange, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
            }
        }
        "FooterSubtitleLink" -> {
            // When no LinkData child exists, the link is an empty string, and a click still sends
            // a FooterSubtitleLink event carrying that empty value.
            val linkData = component.children?.find { it -> it.component == "LinkData" }?.context  ?: ""

            Row(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = component.context ?: "",
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable { genericEvent(
                            GenericEvent("FooterSubtitleLink", linkData)
                        ) },
                    color = VeryLightGray,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 12.sp
                )
            }
        }
        "LinkTitle" -> {
            // Unlike the footer link, both values stay nullable here. A missing LinkData makes the
            // row ignore clicks, and a missing ImageData leaves out the icon.
            val linkData = component.children?.find { it -> it.component == "LinkData" }?.context
            val imageUrl = component.children?.find { it -> it.component == "ImageData" }?.context

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .height(50.dp)
                    .clickable(
                        onClick = {
                            linkData?.let {
                                genericEvent(GenericEvent("LinkTitle", it))
                            }
                        },
                    )
            ) {
                imageUrl?.let {
                    // Coil loads the icon from the ImageData context and fits it inside a 40 by
                    // 35dp box without cropping.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                        modifier = Modifier
                            .height(35.dp)
                            .width(40.dp)
                            .padding(start = 10.dp)
                    )
                }

                Text(
                    text = component.context,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    color = VividOrange,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
            // A 2dp divider in the theme's divider color follows each link title, whether or not
            // it has an icon.
            Divider(
                modifier = Modifier.height(2.dp).fillMaxWidth(),
                color = Theme.colors.horizontalDividercolor
            )
        }
        else -> {

        }
    }
}
/**
 * Draws the given top-level nodes in a column using the caller's modifier, and a null list gives
 * an empty column. Every event raised anywhere in the tree passes through handleGenericEvent on
 * its way to onContainerEvent. The odds maps and selection list are handed unchanged to each
 * top-level node.
 */
@Composable
fun GenericContainer(
    genericComponents: List<GenericComponentData>? = null,
    modifier: Modifier = Modifier,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = null,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
    selectedFixtureSelections: List<FixtureSelection>? = null,
    onContainerEvent: (GenericEvent) -> Unit
) {
    // Prints every event before passing it on
    fun handleGenericEvent(event: GenericEvent) {
        println(event)
        onContainerEvent(event)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // Each top-level node gets its own GenericComponent call, with a lambda that sends its
        // events to the local handler.
        genericComponents?.forEach { component ->
            GenericComponent(component, genericEvent = {
                handleGenericEvent(it)
            }, selectedOddsMap, selectedOddsBuildMap, selectedFixtureSelections)
        }
    }
}
