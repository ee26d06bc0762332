/*
 * Wraps the list of SportOption entries that make up live sports.
 */
package com.belsarix.sportsbook.home.data.network.response

data class LiveSportsResponse(
    val sports: List<SportOption>
)
