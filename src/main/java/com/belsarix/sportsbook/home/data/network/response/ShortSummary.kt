/*
 * Holds a match's live state: phase, score, clock and whether it runs, sets, server and player in
 * turn, all nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class ShortSummary(
    val phase: String?,
    val score: MatchScore?,
    val clock: GameClock?,
    val isClockRunning: Boolean?,
    val sets: SetsObject?,
    val server: String?,
    val playerInTurn: String?,
    val localType: String?,
)
