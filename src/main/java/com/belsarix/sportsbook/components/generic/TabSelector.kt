/*
 * Draws a row of equal-width tabs, one per title, each showing the title, an optional count badge
 * and, under the selected tab, an orange underline. The component holds no selection of its own: a
 * tap only reports its index through onIndexChange, so the caller must pass that value back as
 * selectedIndex for the underline to move.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsarix.sportsbook.ui.theme.*

@Composable
fun TabSelector(
    tabTitles: List<String>,
    tabBadges: List<Int> = listOf(),
    selectedIndex: Int = 0,
    onIndexChange: (selected: Int) -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(fraction = 1f)
    ) {
        // Weight 1f on each column splits the row width evenly, so three titles get a third each.
        tabTitles.forEachIndexed { index, title ->
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The click lambda captures this tab's own index, which is what onIndexChange
                // receives.
                Tab(
                    onClick = {
                        onIndexChange(index)
                    },
                    selected = true,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .height(40.dp)
                        .background(TabBackground, RectangleShape),
                    text = {
                        Row(modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ){
                            // This spacer and the closing one split the free width equally,
                            // centering title and badge as one group.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = title,
                                modifier = Modifier.background(TabTitleBackground, RectangleShape),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.sp,
                                color = VividOrange
                            )
                            // A badge appears only when tabBadges has an entry at this index; with
                            // two badges and three titles the third tab has none, and the default
                            // empty list shows no badges at all.
                            if (tabBadges.size >= (index + 1)) {
                                // Clipping before the background draws the fill as a circle, since
                                // RoundedCornerShape(50) rounds each corner by half the 25 dp
                                // size.
                                Box(modifier = Modifier
                                    .size(25.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(color = VividOrange, shape = RectangleShape)
                                ) {
                                    Text(
                                        text = "${tabBadges[index]}",
                                        modifier = Modifier.align(Alignment.Center),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        letterSpacing = 0.sp,
                                        color = Color.White
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                )
                // A selectedIndex outside the titles' range matches no tab, so no underline is
                // drawn.
                if (selectedIndex == index) {
                    Divider(color = VividOrange, thickness = 3.dp)
                }
            }
        }
    }
}
