/*
 * Clock state: milliseconds left in the phase are required; every other field is a nullable
 * string.
 */
package com.belsarix.sportsbook.home.data.network.response

data class GameClock(
    val timeRemainingInPhaseMilliseconds: Long,
    val timeStampUtc: String?,
    val timeElapsedInPhase: String?,
    val phase: String?,
    val server: String?,
    val playerInTurn: String?
)
