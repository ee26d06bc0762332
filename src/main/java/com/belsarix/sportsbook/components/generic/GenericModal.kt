/*
 * Shows a bottom sheet of server-described components above a half-transparent black layer, and
 * both layers are driven by one shared transition state. On first composition a launched effect
 * calls onModalLaunched and sets the state's target to true. That starts the layer's fade and the
 * sheet's upward slide together, and setting the target back to false from outside plays both exit
 * animations. The sheet clips its top corners, keeps a fixed gap, and passes the component list,
 * selection maps and event callback unchanged to GenericContainer.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.FixtureSelection
import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.search.data.network.GenericComponentData

@Composable
fun GenericModal(
    genericComponents: List<GenericComponentData>? = null,
    visible: MutableTransitionState<Boolean>,
    onModalLaunched: () -> Unit = {},
    onDismiss: () -> Unit = {},
    selectedOddsMap: Map<Int, Map<Int, Map<Int, Int>>>?,
    selectedOddsBuildMap: Map<Int, Map<String, Map<String, String>>>?,
    selectedFixtureSelections: List<FixtureSelection>? = null,
    onContainerEvent: (GenericEvent) -> Unit = {}
) {
    // Keyed on Unit, so this runs once each time the modal enters composition and not on
    // recomposition. onModalLaunched runs before the target is set, and the assignment changes
    // nothing if the state already targets true.
    LaunchedEffect(Unit) {
        onModalLaunched()
        visible.targetState = true
    }

    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
        Row(modifier = Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f))) {}
    }

    // An offset of fullHeight places the sheet one whole height below its resting place, so it
    // enters from fully out of view below and leaves the same way. For example, a 600-pixel sheet
    // starts 600 pixels lower.
    AnimatedVisibility(
        visible,
        enter =
        slideInVertically() { fullHeight ->
            fullHeight
        },
        exit = slideOutVertically { fullHeight ->
            fullHeight
        },
        content = {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(color = Color.Transparent, shape = RectangleShape)
            ) {
                // The clip on the enclosing Box cuts this background, so the table colour shows 20
                // dp rounded top corners and square bottom corners.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(color = Theme.colors.tableBackground, shape = RectangleShape)
                ) {
                    // A fixed 70 dp gap in the sheet colour sits above the content and stays even
                    // when the component list is null, leaving a 70 dp empty sheet.
                    Spacer(modifier = Modifier.fillMaxWidth(1f).height(70.dp))
                    if (genericComponents != null) {
                        // Scrolling is on this inner column, so a long component list scrolls
                        // inside the sheet while the top gap stays in place.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(color = Theme.colors.tableBackground, shape = RectangleShape)
                                    .verticalScroll(rememberScrollState())
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        ) {
                            GenericContainer(
                                genericComponents = genericComponents,
                                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).fillMaxWidth(),
                                selectedOddsMap = selectedOddsMap,
                                selectedOddsBuildMap = selectedOddsBuildMap,
                                selectedFixtureSelections = selectedFixtureSelections,
                                onContainerEvent = onContainerEvent
                            )
                        }
                    }
                }
            }
        }
    )
}
