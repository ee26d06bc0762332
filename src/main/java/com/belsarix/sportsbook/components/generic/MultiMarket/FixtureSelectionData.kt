/*
 * Holds one betting selection as text fields plus its market id and sequence, with optional
 * label-value options defaulting to null.
 */
package com.belsarix.sportsbook.components.generic.MultiMarket

import com.belsarix.sportsbook.home.ui.LabelValueAccessory

data class FixtureSelectionData(
    val selectionId: String,
    val selectionLabel: String,
    val selectionOdd: String,
    val selectionStatus: String,
    val marketId:String,
    val marketSequence:Int,
    val options:List<LabelValueAccessory>? =null,
)
