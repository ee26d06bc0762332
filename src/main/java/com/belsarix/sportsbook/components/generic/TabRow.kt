/*
 * Draws a horizontal tab strip whose indicator slides under the selected tab. TabRow composes the
 * caller's tab content twice inside a SubcomposeLayout: first to find the widest and tallest tab,
 * then to measure the tabs for real, either stretched to that widest size or left at their own
 * widths. From the measured widths it builds one TabPosition per tab, and the indicator modifier
 * animates toward the selected one. TabView keeps the selected index in state, renders each title
 * through TabTitle, and on a click updates that state and reports the index to its caller.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * tabItem must emit at least one child, because maxOf throws on an empty list. selectedTabPosition
 * must be a valid index into the emitted children, or the tabPositions lookup fails.
 */
@Composable
fun TabRow(
    containerColor: Color = Color.White,
    indicatorColor: Color = Color.Red,
    containerShape: Shape = RectangleShape,
    indicatorShape: Shape = CircleShape,
    paddingValues: PaddingValues = PaddingValues(4.dp),
    animationSpec: AnimationSpec<Dp> = tween(250, easing = FastOutSlowInEasing),
    fixedSize: Boolean = true,
    selectedTabPosition: Int = 0,
    tabItem: @Composable () -> Unit
) {

    Surface(
        modifier = Modifier.background(Color.Blue, RectangleShape),
        color = containerColor,
    ) {

        // TabRow will fit its width based on the width of each of its children.
        SubcomposeLayout(Modifier.padding(paddingValues).selectableGroup()) { constraints ->

            // First pass: measure the tabs as they are to find the largest one
            val preCalculatePlacables = subcompose(SubComposeID.PRE_CALCULATE_ITEM, tabItem).map { it.measure(constraints) }
            // The tab count comes from the emitted children, so each top-level composable in
            // tabItem counts as one tab.
            val itemsCount = preCalculatePlacables.size
            val maxItemWidth = preCalculatePlacables.maxOf { it.width }
            val maxItemHeight = preCalculatePlacables.maxOf { it.height }

            // Second pass: with fixedSize every tab takes the size of the largest one
            val tabPlacables = subcompose(SubComposeID.ITEM, tabItem).map {
                // In fixed mode each tab gets an exact width of maxItemWidth and at least
                // maxItemHeight of height. Otherwise the incoming constraints pass through
                // unchanged.
                val itemConstraints = if (fixedSize) {
                    constraints.copy(minWidth = maxItemWidth, maxWidth = maxItemWidth, minHeight = maxItemHeight)
                } else {
                    constraints
                }
                it.measure(itemConstraints)
            }

            // Lefts are running sums of the earlier widths. For example, non-fixed widths 40, 60
            // and 50 give lefts 0, 40 and 100. In fixed mode with a maximum of 60, they give 0, 60
            // and 120.
            val tabPositions = tabPlacables.mapIndexed { index, placeable ->
                val itemWidth = if (fixedSize) maxItemWidth else placeable.width
                val leftPosition = if (fixedSize) index * maxItemWidth else tabPlacables.take(index).sumOf { it.width }
                TabPosition(leftPosition.toDp(), itemWidth.toDp())
            }

            // With the widths above, this is 150 in non-fixed mode or 180 in fixed mode. The row
            // ignores the incoming maxWidth, so it can be wider than its parent.
            val tabRowWidth = if (fixedSize) maxItemWidth * itemsCount else tabPlacables.sumOf { it.width }

            // Composing the indicator inside the placement block lets it read tabPositions, which
            // only exist after the tabs are measured.
            layout(tabRowWidth, maxItemHeight) {
                // The indicator is placed first so the tabs are drawn on top of it
                subcompose(SubComposeID.INDICATOR) {
                    Box(
                        Modifier
                            .height(IntrinsicSize.Min)
                            .tabIndicator(tabPositions[selectedTabPosition], animationSpec)
                            .height(maxItemHeight.toDp())
                            .background(indicatorColor, indicatorShape)
                    )
                }.forEach {
                    // The indicator is measured at the full row size so that fillMaxWidth in
                    // tabIndicator spans the whole row before the offset shifts it.
                    it.measure(Constraints.fixed(tabRowWidth, maxItemHeight)).placeRelative(0, 0)
                }

                // These x values repeat the left positions computed for tabPositions, which keeps
                // the indicator and the tabs aligned.
                tabPlacables.forEachIndexed { index, placeable ->
                    val x = if (fixedSize) index * maxItemWidth else tabPlacables.take(index).sumOf { it.width }
                    placeable.placeRelative(x, 0)
                }
            }

        }

    }

}

/**
 * The click passes back the tab's own position, and indication is null, so no press ripple is
 * drawn.
 */
@Composable
fun TabTitle(title: String, position: Int, fontColor: Color = Color.Black, fontWeight: FontWeight = FontWeight.Normal, onClick: (Int) -> Unit){

    val modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).padding(horizontal = 8.dp)
    val interactionSource = remember { MutableInteractionSource() }

    Text(
        title,
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { onClick(position) },
        color = fontColor,
        fontWeight = fontWeight,
    )
}

/**
 * Selection state is seeded from tabIndex only on the first composition. A later change to
 * tabIndex does not move the selection; only clicks do.
 */
@Composable
fun TabView(
    tabTitles: List<String>, tabIndex: Int,
    onTabSelected: (Int) -> Unit,
    backGroundColor: Color
    = Color.White,
    selectedFontColor: Color
    = Color.White,
    unselectedFontColor: Color
    = Color.Black
){

    // Tab index selected
    var selectedTabPosition by remember { mutableStateOf(tabIndex) }


    // Show the tab titles
    TabRow(
        backGroundColor,
        fixedSize = false,
        selectedTabPosition = selectedTabPosition,
        tabItem = { tabTitles.forEachIndexed { index, title ->
            val selectedAtIndex = selectedTabPosition == index
            // The selected title is drawn bold in selectedFontColor, and every other title uses
            // unselectedFontColor at normal weight.
            TabTitle(
                title,
                index,
                fontColor = if (selectedAtIndex) selectedFontColor else unselectedFontColor,
                fontWeight = if (selectedAtIndex) FontWeight.Bold else FontWeight.Normal,
                onClick = { selectedTabPosition = index
                    onTabSelected(index)
                })
        } },
    )

}

/**
 * Use to add a tab indicator to [TabRow]
 */
fun Modifier.tabIndicator(tabPosition: TabPosition, animationSpec: AnimationSpec<Dp>): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicator"
        properties["tabPosition"] = tabPosition
    }
) {
    // Both width and offset animate from their previous values whenever tabPosition changes. On
    // the first composition they start at the target, so nothing animates.
    val indicatorWidth by animateDpAsState(tabPosition.width, animationSpec = animationSpec)
    val indicatorOffset by animateDpAsState(tabPosition.left, animationSpec = animationSpec)
    // The box fills the row, anchors its content at the bottom start, and is then shifted right by
    // the animated left and narrowed to the animated width.
    fillMaxWidth()
        .wrapContentSize(align = Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
        .fillMaxHeight()
}
