/*
 * Renders a search page with a title, a search input and one of three bodies: example queries when
 * the text is empty, a no-results message when the response is an empty list, or the results drawn
 * by GenericContainer in a scrolling column. Result events arrive as colon-separated strings. Each
 * one becomes either a selection callback or a request to open a modal under the "search" route.
 * Overlays registered for "search" in nestedOverlaysMap are then drawn as GenericModal instances,
 * each fed detail content by its linkId and reported for removal once fully hidden. A preview
 * builds a nested mock response to show the results branch.
 */
package com.belsarix.sportsbook.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.NestedOverlayItem
import com.belsarix.sportsbook.components.generic.GenericContainer
import com.belsarix.sportsbook.components.generic.GenericModal
import com.belsarix.sportsbook.search.components.SearchInput
import com.belsarix.sportsbook.search.data.network.GenericComponentData

/**
 * Holds no state of its own: text and results come in as parameters, and changes go out through
 * callbacks. The same odds map instances go to GenericContainer and to every GenericModal.
 * Optional callbacks are called with ?.invoke, so a null callback silently drops its event.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchScreen(
    textFieldValue: String,
    searchResponse: List<GenericComponentData>?,
    onSearchValueChange: (String) -> Unit,
    selectedOddsMap: MutableMap<Int, MutableMap<Int, MutableMap<Int, Int>>>,
    selectedOddsBuildMap: MutableMap<Int, MutableMap<String, MutableMap<String, String>>>?,
    nestedOverlaysMap: Map<String, List<NestedOverlayItem>>? = null,
    detailIdMap: Map<String, List<GenericComponentData>?>? = null,
    onRequestModalDetail: ((String) -> Unit)? = null,
    onModalDismiss: ((String, String) -> Unit)? = null,
    onModalDisplay: ((String, String, String) -> Unit)? = null,
    removeScreenOverlay: ((String, String) -> Unit)? = null,
    onSelectionClicked: ((Int, Int, Int, Boolean) -> Unit)? = null,
)
{
    // Read during composition so the result event handler can hide the soft keyboard; it may be
    // null, hence the safe call on hide.
    val controller = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.DarkGray,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = "Buscar",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        // Gets the same callback as the example tiles, so typing and tapping an example both
        // change the text through onSearchValueChange.
        SearchInput(
            searchValue = textFieldValue,
            onChange = onSearchValueChange,
        )

        // An empty query wins over any searchResponse, so a leftover response is not shown once
        // the input is cleared.
        if (textFieldValue.isEmpty()) {
            SearchExamples(
                onClick = onSearchValueChange,
                modifier = Modifier.padding(top = 15.dp)
            )
        } else {
            // Only a non-null empty list counts as no results; a null response falls to the else
            // branch and is handed to GenericContainer as null.
            if (searchResponse != null && searchResponse.isEmpty()) {
                // Show "No results found" message
                Text(
                    text = "No se han encontraron resultados. Por favor, inténtenlo con otro término.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            } else {

                // verticalScroll comes before padding, so the 40dp top gap sits inside the
                // scrolled content and scrolls away with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.DarkGray,
                            shape = RectangleShape
                        )
                        .verticalScroll(rememberScrollState())
                        .padding(top = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GenericContainer(
                        genericComponents = searchResponse,
                        modifier = Modifier
                            .padding(top = 0.dp)
                            .fillMaxSize(),
                        selectedOddsMap = selectedOddsMap,
                        selectedOddsBuildMap = selectedOddsBuildMap,
                        onContainerEvent = { genericEvent ->
                            controller?.hide()
                            val eventType = genericEvent.type
                            if(eventType == "SelectionClicked")
                            {
                                // Value format: fixtureId:marketId:selectionId:select
                                val fixtureId = genericEvent.value.split(":")[0].toInt()
                                // Each field splits the whole value again; for "123:45:6:true"
                                // this yields fixtureId 123, marketId 45, selectionId 6 and select
                                // true. Fewer than four parts throws IndexOutOfBoundsException,
                                // and a non-numeric id throws NumberFormatException.
                                val marketId = genericEvent.value.split(":")[1].toInt()
                                val selectionId = genericEvent.value.split(":")[2].toInt()
                                // toBoolean is true only for "true" in any letter case; any other
                                // text gives false.
                                val select = genericEvent.value.split(":")[3].toBoolean()
                                onSelectionClicked?.invoke(
                                    fixtureId,
                                    marketId,
                                    selectionId,
                                    select
                                )

                            }
                            else
                            {
                                // Every event type other than SelectionClicked goes down this
                                // branch. All colons become slashes, so "fixture:10394510" is sent
                                // as "fixture/10394510" along with the literals "search" and
                                // "modal".
                                val path = genericEvent.value.replace(":", "/")
                                onModalDisplay?.invoke(
                                    "search",
                                    "modal",
                                    path
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    // Only entries whose key is "search" are drawn; other routes in the map are ignored here.
    nestedOverlaysMap?.forEach { (route, value) ->
        if(route == "search")
        {
            for (nestedItem in value) {
                // The overlay is hidden and its exit animation has finished
                if (! nestedItem.isVisible.targetState && ! nestedItem.isVisible.currentState)
                {
                    // Called during composition when both the target and the current state are
                    // false. The loop does not skip the item, so GenericModal is still composed
                    // for it in this same pass.
                    removeScreenOverlay?.invoke(
                        route, nestedItem.linkId
                    )
                }
                // Null when detailIdMap is null or has no entry for this linkId; GenericModal then
                // gets null content.
                val detailComponentList = detailIdMap?.get(nestedItem.linkId)
                // Binds this item's linkId into a no-argument lambda, so GenericModal can call
                // back without knowing any ids.
                val onRequestModalDetailUpdated: () -> Unit = {
                    onRequestModalDetail?.invoke(nestedItem.linkId)
                }
                // Tells the owner first, then sets targetState to false. After the modal's current
                // state also reaches false, the check above reports the item through
                // removeScreenOverlay on a later composition.
                val onModalDismissUpdated: () -> Unit = {
                    onModalDismiss?.invoke(
                        route, nestedItem.linkId
                    )
                    nestedItem.isVisible.targetState = false
                }
                GenericModal(
                    visible = nestedItem.isVisible,
                    genericComponents = detailComponentList,
                    onModalLaunched = onRequestModalDetailUpdated,
                    onDismiss = onModalDismissUpdated,
                    selectedOddsMap = selectedOddsMap,
                    selectedOddsBuildMap = selectedOddsBuildMap
                )
            }
        }
    }
}

/**
 * Shows a fixed list of suggested queries. Tapping one passes its full label, trailing " >"
 * included, to onClick, and SearchScreen wires onClick to onSearchValueChange.
 */
@Composable
fun SearchExamples(
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    val examples = listOf(
        "Copa del Mundo - Femenino >",
        "ATP Washington >",
        "Copa Libertadores >"
    )
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A heading for the suggestions, separated from the tiles by the divider and spacer that
        // follow.
        Text(
            text = "EJEMPLOS DE BUSQUEDAS",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            color = Color.Red,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        Divider(
            color = Color.LightGray,
            thickness = 0.5.dp
        )

        Spacer(modifier = Modifier.height(10.dp))

        examples.forEach {
            // Padding is applied before height, so each tile's 50dp is measured inside the 5dp
            // vertical margins. Clip comes before background and clickable, so both the tint and
            // the click area follow the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .height(50.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        color = Color.LightGray.copy(alpha = 0.2f),
                        shape = RectangleShape
                    )
                    .clickable {
                        // Here it is the example label from the enclosing forEach, since
                        // clickable's lambda takes no parameter.
                        onClick(it)
                    }
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(10.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

@Preview
@Composable
fun SearchScreenPreview() {
    // Mimics two result shapes: a LinkTitle whose LinkData child holds a "competition:id" link,
    // and a FixtureRow with title, subtitle, three "label:price" selections and a "fixture:id"
    // link.
    val mockList =
        listOf(
            GenericComponentData(
                component = "LinkTitle",
                context = "William Jones Cup Women",
                children = listOf(
                    GenericComponentData("LinkData", "competition:17923", emptyList())
                )
            ),
            GenericComponentData(
                component = "FixtureRow",
                context = "Football",
                children = listOf(
                    GenericComponentData(
                        "FixtureTitle",
                        "Howler's FC v Kodagu FC",
                        emptyList()
                    ),
                    GenericComponentData(
                        "FixtureSubtitle",
                        "2023-08-11T01:00:00.000Z",
                        emptyList()
                    ),
                    GenericComponentData("FixtureSelection", "1:2.5", emptyList()),
                    GenericComponentData("FixtureSelection", "x:3.75", emptyList()),
                    GenericComponentData("FixtureSelection", "2:2", emptyList()),
                    GenericComponentData(
                        "LinkData",
                        "fixture:10394510",
                        emptyList()
                    ),
                )
            )
        )

    // Wraps the mock results in TabMenu, MenuItem, Content and ExpandedMenu layers, so the preview
    // passes a nested tree to GenericContainer rather than a flat list.
    val sportMenu = listOf(
        GenericComponentData(
            component = "TabMenu",
            context = "Sports",
            children = listOf(
                GenericComponentData(
                    component = "MenuItem",
                    context = "Basketball",
                    children = listOf(
                        GenericComponentData(
                            component = "Content",
                            context = "Body",
                            children = listOf(
                                GenericComponentData(
                                    component = "ExpandedMenu",
                                    context = "COMPETICIONES",
                                    children = mockList
                                )
                            )
                        )
                    )
                ),
            )
        )
    )

    // A non-empty query and a non-empty response select the results branch. The callbacks left out
    // default to null, so taps in the preview do nothing.
    SearchScreen(
        searchResponse = sportMenu,
        onSearchValueChange = {},
        textFieldValue = "cup",
        selectedOddsMap = mutableMapOf(),
        selectedOddsBuildMap = mutableMapOf()
    )
}
