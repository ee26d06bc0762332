/*
 * A label-value entry that also carries a third accessory label string.
 */
package com.belsarix.sportsbook.home.ui

data class LabelValueAccessory(
    val theLabel: String,
    val theValue: Any,
    val theAccessoryLabel: String
) : LabelValueEntry {
    // LabelValueEntry interface implementation
    override val label: String
        get() = theLabel

    override val value: Any
        get() = theValue

    /**
     * Not an override, so callers see it only through this concrete type, never via
     * LabelValueEntry.
     */
    val accessoryLabel: String
        get() = theAccessoryLabel
}
