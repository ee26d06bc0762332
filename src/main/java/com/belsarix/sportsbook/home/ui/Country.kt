/*
 * Exposes a country through LabelValueEntry, with its name as the label and its id as the value.
 */
package com.belsarix.sportsbook.home.ui

data class Country(
    val idCountry: String,
    val name: String
): LabelValueEntry {
    override val label: String get() {
        return this.name
    }

    override val value: Any get() {
        return this.idCountry
    }
}
