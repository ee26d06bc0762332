/*
 * Pairs a text label with a value of any type, exposed through LabelValueEntry.
 */
package com.belsarix.sportsbook.home.ui

data class LabelValue(val theLabel: String, val theValue: Any) : LabelValueEntry {
    // LabelValueEntry interface implementation
    override val label: String
        get() = theLabel

    /**
     * The value is untyped, so callers must cast or format it themselves.
     */
    override val value: Any
        get() = theValue
}
