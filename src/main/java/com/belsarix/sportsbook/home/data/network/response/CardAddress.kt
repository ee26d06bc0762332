/*
 * Holds a postal address as seven nullable strings, so any part may be absent.
 */
package com.belsarix.sportsbook.home.data.network.response

data class CardAddress(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val state: String?,
    val city: String?,
    val postal_code: String?,
    val country_code: String?
)
