/*
 * Holds one promotion's required id and title plus nullable descriptions and image.
 */
package com.belsarix.sportsbook.home.data.network.response

data class PromoDetail(
    val id: String,
    val title: String,
    val short_description: String?,
    val description: String?,
    val image: String?
)
