/*
 * Holds nine integer font sizes, one per screen area such as sliders, registration forms, section
 * titles, fixture cards and tables.
 */
package com.belsarix.sportsbook

data class ExtendedFonts(
    val sportSliderFontSize: Int,
    val registrationFormFontSize: Int,
    val sectionTitleFontSize: Int,
    val fixtureCardCellFontSize: Int,
    val tableSectionFontSize: Int,
    val fixtureTableCellFontSize: Int,
    val fixtureSelectionCellOddFontSize: Int,
    val fixtureSelectionCellTitleFontSize: Int,
    val registrationAnnotationsFontSize: Int
){}
