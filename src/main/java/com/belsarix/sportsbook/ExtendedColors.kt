/*
 * Groups named Compose colors for cards, section titles, odds buttons, tables, dividers, contact
 * buttons and the footer logo.
 */
package com.belsarix.sportsbook

import androidx.compose.ui.graphics.Color

/**
 * As a data class, instances with the same colors compare equal, and copy() can build a variant
 * with only a few colors changed.
 */
data class ExtendedColors(
    val cardBackground: Color,
    val homeBackground: Color,
    val sectionTitleBackground: Color,

    val sectionTitleTextColor: Color,

    val cardOddDividerColor:       Color,
    val selectionOddColor:         Color,
    val tableSectionBackgroundColor:Color,
    val tableCellBackgroundColor:  Color,

    val oddButtonNormalBackground:  Color,
    val oddButtonSelectedBackground:Color,
    val oddButtonNormalText:        Color,
    val oddButtonSelectedText:      Color,

    val whatsappGreen:       Color,
    val phoneCallGreen: Color,

    val horizontalDividercolor:       Color,
    val tableBackground:       Color,
    val footerLogoBackgroundColor:Color,


)
