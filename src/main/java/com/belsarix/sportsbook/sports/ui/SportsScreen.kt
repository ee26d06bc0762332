/*
 * Renders a sports section in Compose. A selected sport's detail list sits at the bottom, a sport
 * menu that collapses to a 40dp bar lies over it, and modal overlays sit on top. All data arrives
 * as parameters and every user action leaves through a callback; the only state held here is the
 * expand flag of each expandable title. Events from generic containers and modals share one
 * format. A "SelectionClicked" event carries a colon-separated value that is parsed into three
 * integers and a boolean. Any other event has its colons turned into slashes, and the result is
 * passed on as an id for opening more detail.
 */
package com.belsarix.sportsbook.sports.ui

import com.belsarix.sportsbook.NestedOverlayItem
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.components.generic.GenericContainer
import com.belsarix.sportsbook.components.generic.GenericModal
import com.belsarix.sportsbook.home.data.network.response.ButtonAttributes
import com.belsarix.sportsbook.home.data.network.response.CarouselItem
import com.belsarix.sportsbook.search.data.network.GenericComponentData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.belsarix.sportsbook.R

/**
 * Stacks its layers in one Box in drawing order: the detail view, then the menu, then the
 * overlays. Later children paint over earlier ones, so modals cover both the menu and the detail
 * view.
 */
@Composable
fun SportsScreen(
    nestedOverlaysMap :Map<String, List<NestedOverlayItem>>,
    addNestedOverlayMap: (String) -> Unit,
    removeNestedOverlayMap: (String) -> Unit,
    detailIdMap: Map<String, List<GenericComponentData>>,
    requestDetailById: (String) -> Unit,
    onModalDismiss: (String) -> Unit,

    sportsMenuItems: List<SportMenuItem>,
    selectedSport: SportMenuItem? = null,
    detailComponents: List<GenericComponentData>? = null,
    onSelectSport: (SportMenuItem?) -> Unit,

    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = null,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
    onModalRequested: (String) -> Unit,
    onSelectionClicked: (Int, Int, Int, Boolean) -> Unit
){

    Box(
        modifier = Modifier.fillMaxSize()
    ){
        //Contenido principal
        if(selectedSport != null){
            // Composed only while a sport is selected, so with no selection the menu overlay is
            // the only visible content.
            SportView(
                detailComponents = detailComponents,
                selectedOddsMap = selectedOddsMap,
                selectedOddsBuildMap = selectedOddsBuildMap,
                onModalRequested = onModalRequested,
                onSelectionClicked = onSelectionClicked
            )
        }
        // When a sport is selected this overlay shrinks to a 40dp bar, and SportView's 40dp top
        // padding keeps its content from starting underneath that bar.
        SportsMenuOverlay(
            sportsMenuItems = sportsMenuItems,
            selectedSport = selectedSport,
            onSelectSport = onSelectSport
        )
        //renderizar overlays
        nestedOverlaysMap.forEach { (id, nestedOverlay) ->
            if(id == "sports"){
                // Only the list stored under the "sports" key is drawn; overlay lists under any
                // other key are ignored by this screen.
                nestedOverlay.forEach { overlay ->
                    // Overlays that are hidden and done animating out are dropped
                    if(!overlay.isVisible.targetState && !overlay.isVisible.currentState){
                        // The removal callback runs during composition, and the modal below is
                        // still composed in this same pass.
                        removeNestedOverlayMap(overlay.linkId)
                    }
                    // The modal shows whatever detailIdMap holds for the overlay's linkId, which
                    // may be null until requestDetailById has filled it in.
                    GenericModal(
                        genericComponents = detailIdMap[overlay.linkId],
                        visible = overlay.isVisible,
                        onModalLaunched = {
                            requestDetailById(overlay.linkId)
                        },
                        onDismiss = {
                            onModalDismiss(overlay.linkId)
                            overlay.isVisible.targetState = false
                        },
                        selectedOddsMap = selectedOddsMap,
                        selectedOddsBuildMap = selectedOddsBuildMap,
                        onContainerEvent = { genericEvent ->
                            if(genericEvent.type == "SelectionClicked"){
                                // Example: value "12:3:45:true" gives matchId 12, groupId 3,
                                // selectionId 45 and isActive true. A non-numeric part throws
                                // NumberFormatException, and fewer than four parts throws
                                // IndexOutOfBoundsException.
                                val matchId = genericEvent.value.split(":")[0].toInt()
                                val groupId = genericEvent.value.split(":")[1].toInt()
                                val selectionId = genericEvent.value.split(":")[2].toInt()
                                // toBoolean yields true only for "true" in any letter case; any
                                // other text becomes false.
                                val isActive = genericEvent.value.split(":")[3].toBoolean()
                                onSelectionClicked(matchId, groupId, selectionId, isActive)
                            }else{
                                // Unlike SportView, which calls onModalRequested, events raised
                                // inside a modal stack another nested overlay. For example,
                                // "event:55" becomes the id "event/55".
                                addNestedOverlayMap.invoke(genericEvent.value.replace(":", "/"))

                            }
                        }
                    )
                }
            }
        }
    }

}

/**
 * Uses selectedSport to switch between the full list and a one-row header, and reports every row
 * tap through onSelectSport.
 */
@Composable
fun SportsMenuOverlay(
    sportsMenuItems: List<SportMenuItem>,
    selectedSport: SportMenuItem?,
    onSelectSport: (SportMenuItem?) -> Unit
){
    // animateContentSize animates the jump between the full-screen list and the 40dp bar whenever
    // the selection changes.
    Box(
        modifier = Modifier.background(Color.DarkGray).wrapContentSize(Alignment.Center).animateContentSize()
    ){
        Column(
            modifier = if(selectedSport != null) Modifier.height(40.dp).fillMaxWidth() else  Modifier.fillMaxSize()
        ){

            // Every item row stays in composition, and fades out instead of being removed when a
            // sport is chosen.
            sportsMenuItems.forEach { item ->
                AnimatedVisibility(
                    visible = selectedSport == null,
                    enter = fadeIn(),
                    exit = fadeOut()
                ){
                    SportsMenuRow(
                        item = item,
                        onRowClick = {
                            onSelectSport(item)
                        },
                        selected = false
                    )
                }
            }

            // This row shows the selected sport without its icon and with an underline. Tapping it
            // passes the same selected sport back to onSelectSport.
            AnimatedVisibility(
                visible = selectedSport != null,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                SportsMenuRow(
                    item = selectedSport,
                    onRowClick = {
                        onSelectSport(selectedSport)
                    },
                    selected = true
                )
            }

        }
    }
}

/**
 * Draws one 40dp tall clickable row. The icon fades out when the row is selected, and a bold name
 * with a red underline marks the selection.
 */
@Composable
fun SportsMenuRow(
    item: SportMenuItem?,
    onRowClick: () -> Unit,
    selected: Boolean = false
){
    Row(
        modifier = Modifier.height(40.dp)
            .padding(start = 10.dp, end = 10.dp)
            .clickable { onRowClick() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        AnimatedVisibility(
            visible = !selected,
            enter = fadeIn(),
            exit = fadeOut()
        ){
            // Coil loads the icon URL through an SVG decoder at 24dp. When item is null the
            // request has null data, so no image is shown.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(item?.icon).decoderFactory(SvgDecoder.Factory()).build(),
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                contentDescription = null
            )
        }
        // Intrinsic width keeps the selection bar as wide as the name
        Column(
            modifier = Modifier.width(IntrinsicSize.Max).animateContentSize()
        ){
            if (item != null) {
                // A null name is drawn as an empty string rather than omitting the Text.
                Text(
                    text = item.name ?: "",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = if(selected) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
            if(selected){
                Divider(
                    color = Color.Red,
                    thickness = 3.dp,
                )
            }
        }
    }
}

/**
 * Draws the selected sport's components in a vertically scrolling column and turns container
 * events into selection or detail-request callbacks.
 */
@Composable
fun SportView(
    detailComponents: List<GenericComponentData>? = null,
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>? = null,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
    onModalRequested: (String) -> Unit,
    onSelectionClicked: (Int, Int, Int, Boolean) -> Unit
){
    // The 40dp top padding matches the height of the collapsed menu bar that lies over this view.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.DarkGray).verticalScroll(rememberScrollState())
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // detailComponents may be null; how GenericContainer handles that is up to it.
        GenericContainer(
            detailComponents,
            selectedOddsMap = selectedOddsMap,
            selectedOddsBuildMap = selectedOddsBuildMap,
            onContainerEvent = { genericEvent ->
                if(genericEvent.type=="SelectionClicked"){
                    // The value uses the same four-part "match:group:selection:active" format,
                    // with the same exceptions on malformed input as the modal handler.
                    val matchId = genericEvent.value.split(":")[0].toInt()
                    val groupId = genericEvent.value.split(":")[1].toInt()
                    val selectionId = genericEvent.value.split(":")[2].toInt()
                    val isActive = genericEvent.value.split(":")[3].toBoolean()
                    onSelectionClicked(matchId, groupId, selectionId, isActive)

                }else{
                    // Detail requests from the main view go to onModalRequested with colons
                    // replaced by slashes, for example "match:7" becomes "match/7".
                    onModalRequested.invoke(genericEvent.value.replace(":", "/"))
                }

            }
        )
    }
}

/**
 * Wraps content in a box with 5dp rounded corners and the theme's card background.
 */
@Composable
fun Card(content: @Composable () -> Unit){
    // clip comes before background so the background is cut to the rounded corners; in the other
    // order the corners would stay square.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(5.dp, 5.dp, 5.dp, 5.dp))
            .background(Theme.colors.cardBackground)
    ){
        content()
    }
}

/**
 * Lays content out in a single horizontally scrollable row spanning the full width, with 10dp
 * between items.
 */
@Composable
fun HorizontalCardSlider(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
){
    Box(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min).background(Color.Cyan)
    ){
        // spacedBy puts 10dp only between children, so the zero-width spacers at each end add a
        // 10dp gap before the first card and after the last.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).background(Color.Cyan)
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ){
            Spacer(Modifier.width(0.dp))
            content()
            Spacer(Modifier.width(0.dp))
        }
    }
}

/**
 * Draws a single 50dp tall row of small light grey text with 10dp side padding.
 */
@Composable
fun FinalDynamicTitle(text: String){
    Row(
        modifier = Modifier.height(50.dp)
    ){
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            color = Color.LightGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Draws a clickable header that toggles whether content is composed below it. Optional dividers
 * can follow the header and close the block.
 */
@Composable
fun DynamicMenuExpandableTitle(
    text: String,
    fontSize: TextUnit = 16.sp,
    color: Color = Color(0xFFFDA63F),
    rowHeight: Dp = 50.dp,
    startsExpanded: Boolean = false,
    hasDivider: Boolean = false,
    verticalGap: Dp = 0.dp,
    hasBottomBorder: Boolean = true,
    bottomBarColor: Color = Color.LightGray,
    content: @Composable () -> Unit = {}
){
    // remember reads startsExpanded only on first composition; later changes to that argument do
    // not reset the current state.
    var expanded by remember { mutableStateOf(startsExpanded) }
    Column(
        modifier = Modifier.padding(horizontal = 0.dp).animateContentSize()
    ){
        Row(
            modifier = Modifier.height(rowHeight).background(Color.Red).padding(horizontal = 10.dp)
                .clickable { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically
        ){
            Box(modifier = Modifier.size(35.dp)){
                Image(
                    painter = painterResource(R.drawable.star_icon),
                    contentDescription = "Favorite",
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // weight(1f) gives the title all space left between the 35dp star box and the 30dp
            // chevron box.
            Text(
                text = text,
                modifier = Modifier.weight(1f).wrapContentWidth(Alignment.Start),
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
            // A down chevron marks the collapsed state and an up chevron the expanded state; both
            // sit in same-size boxes so the title does not shift.
            if(!expanded){
                Box(modifier = Modifier.size(30.dp)){
                    Image(
                        painter = painterResource(R.drawable.chev_down),
                        contentDescription = "Expand",
                        modifier = Modifier.size(20.dp).align(Alignment.Center),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }else{
                Box(modifier = Modifier.size(30.dp)){
                    Image(
                        painter = painterResource(R.drawable.chev_up),
                        contentDescription = "Collapse",
                        modifier = Modifier.size(20.dp).align(Alignment.Center),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
        if(hasDivider){
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.LightGray,
                thickness = 0.5.dp
            )
        }
        // Content is composed only while expanded, so any state inside it is dropped on collapse
        // and recreated on the next expand.
        if(expanded){
            Column(
                modifier = Modifier.height(IntrinsicSize.Max).padding(horizontal = 0.dp).animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(verticalGap)
            ){
                content()
            }
        }
        // The bottom border follows the content, so when expanded it sits below the content
        // instead of under the header.
        if(hasBottomBorder){
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = bottomBarColor,
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * Calls SportsScreen with empty maps, an empty menu, no selection and no-op callbacks. Only the
 * empty menu overlay is composed, and selectedOddsMap takes its null default.
 */
@Composable
fun DefaultPreview(){
    val sportsMenuItems = listOf(
        SportMenuItem(
            "1",
            name = "F\u00fatbol",
            icon = "https://apuestas.example/images/cms/icons/app/futbol.svg",
            linkType = "shortcut",
            linkValue = "10"
        ),
        SportMenuItem(
            "2",
            name = "Futbol Americano",
            icon = "https://apuestas.example/images/cms/icons/app/futbol-americano.svg",
            linkType = "shortcut",
            linkValue = "17"
        ),
        SportMenuItem(
            "3",
            name = "Tenis",
            icon = "https://apuestas.example/images/cms/icons/app/tenis.svg",
            linkType = "shortcut",
            linkValue = "24"
        )
    )
    val carouselItems = listOf(
        CarouselItem(
            1,
            "Oferta de pago anticipado",
            "Obtenga un aumento de ganancias del 25% en la funci\u00f3n de 'Crear apuesta'",
            null,
            null,
            "Para apuestas anticipadas sencillas y parlay al mercado 'Ganador' en partidos de la MLB. Selecciones en parley se marcar\u00e1n como ganadoras. Se aplican restricciones de apuestas y condiciones",
            "https://apuestas.example/images/cms/168789185976.jpg",
            ButtonAttributes("Ver \u00faltimos momios", "https://apuestas.example/?pu=register", "")
        ),
        CarouselItem(
            2,
            "xxxOferta de pago anticipado",
            "xxxObtenga un aumento de ganancias del 25% en la funci\u00f3n de 'Crear apuesta'",
            null,
            null,
            "Se aplica a apuestas parlays anticipadas de 2 o m\u00e1s selecciones en mercados seleccionados. El porcentaje del bono depender\u00e1 del n\u00famero de selecciones. Se aplican restricciones de apuesta y condiciones.",
            "https://apuestas.example/images/cms/168789198477.jpg",
            ButtonAttributes("Ver \u00faltimos momios", "https://apuestas.example/?pu=register", "")
        )
    )
    SportsScreen(
        nestedOverlaysMap = emptyMap(),
        addNestedOverlayMap = {},
        removeNestedOverlayMap = {},
        detailIdMap = emptyMap(),
        requestDetailById = {},
        onModalDismiss = {},
        sportsMenuItems = emptyList(),
        selectedSport = null,
        detailComponents = null,
        onSelectSport = {},
        selectedOddsBuildMap = null,
        onModalRequested = {},
        onSelectionClicked = { _, _, _, _ -> }
    )
}
