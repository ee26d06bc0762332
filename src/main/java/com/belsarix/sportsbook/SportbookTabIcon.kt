/*
 * Draws the SPORTBOOK tab icon from a painter resource, with the tab name as its description.
 */
package com.belsarix.sportsbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun SportbookTabIcon() {
    Icon(painterResource(R.drawable.sportbook_icon), "SPORTBOOK")
}
