package com.belsarix.sportsbook.home.components

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun AccountTabTitle(
    index: Int,
    title: String,
    selectedTabIndex: MutableState<Int>,
) {
    // Only the tab whose index matches selectedTabIndex's current value gets the Bold weight; all
    // others get Medium.
    val fontWeight = if (selectedTabIndex.value == index) FontWeight.Bold else FontWeight.Medium
    val modifier = Modifier.background(Color.Cyan, RectangleShape)
    Text(title, modifier, Color.DarkGray, 16.sp, fontWeight = fontWeight, letterSpacing = 0.sp)
}
