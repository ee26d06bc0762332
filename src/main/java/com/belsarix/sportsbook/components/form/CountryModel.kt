/*
 * Bundles a country's name, code and flag emoji; equality compares all three.
 */
package com.belsarix.sportsbook.components.form

data class CountryModel(val name: String, val code: String, val flagEmoji: String)
