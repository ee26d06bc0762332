/*
 * Holds a promo entry with required title, image, link and optional description.
 */
package com.belsarix.sportsbook.home.data.network.response

data class PromoItem(
    val title: String,
    val short_description: String?,
    val image: String,
    val link: String
)
