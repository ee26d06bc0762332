/*
 * Describes one market outcome with nullable ids, name, sequence and decimal odds; only isSelected
 * can change.
 */
package com.belsarix.sportsbook

data class FixtureSelection (
    val fixtureId: String?,
    val marketId: String?,
    val selectionId: String?,
    var isSelected: Boolean,
    val selectionName: String?,
    val sequence: String?,
    val decimal: Double?
)
