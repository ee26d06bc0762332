/*
 * Holds a button's title, link and target as required non-null strings.
 */
package com.belsarix.sportsbook.home.data.network.response

data class ButtonAttributes(
    val title: String,
    val link: String,
    val target: String
)
