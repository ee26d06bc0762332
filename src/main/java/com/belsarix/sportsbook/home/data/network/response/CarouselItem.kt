/*
 * Describes one carousel entry: id, titles and image are required, while the other text and
 * buttonAttributes may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class CarouselItem(
    val id: Int,
    val subTitle: String,
    val title: String,
    val shortDescription: String?,
    val description: String?,
    val privacyPolicy: String?,
    val image: String,
    val buttonAttributes: ButtonAttributes?
)
