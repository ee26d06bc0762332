/*
 * Draws the MIS APUESTAS tab icon from a vector resource, with the tab name as its description.
 */
package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
internal fun MyBetsTabIcon() {
    Icon(ImageVector.vectorResource(R.drawable.mybets_icon), "MIS APUESTAS")
}
