package com.belsarix.sportsbook.home.ui

data class Country(
    val idCountry: String,
    val name: String
): LabelValueEntry {
    /**
     * The label is the name, while the value is idCountry.
     */
    override fun getLabel(): String {
        return this.name
    }

    override fun getValue(): Any {
        return this.idCountry
    }
}
