/*
 * Holds an id, a title and a subtitle for one slider card.
 */
package com.belsarix.sportsbook.sports.ui

data class CardSliderData(
    val id: Int,
    val title: String,
    val subTitle: String
)
