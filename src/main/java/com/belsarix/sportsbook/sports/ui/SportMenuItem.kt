/*
 * A sports menu entry that can nest sub-sports; every field has a default, so it can be built with
 * no arguments.
 */
package com.belsarix.sportsbook.sports.ui

data class SportMenuItem(
    val _id: String = "",
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val linkType: String? = null,
    val linkValue: String? = null,
    val subSports: List<SportMenuItem>? = null
)
