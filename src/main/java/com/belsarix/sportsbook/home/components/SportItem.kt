/*
 * Holds one slider entry: label, image, item type and optional link id.
 */
package com.belsarix.sportsbook.home.components

data class SportItem(
    val label: String,
    val image: String,
    val itemType: String,
    val linkId: String = "",
)
