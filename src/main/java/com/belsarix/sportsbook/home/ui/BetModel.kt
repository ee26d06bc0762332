/*
 * Groups one user's bets under a single bet type, which defaults to "right".
 */
package com.belsarix.sportsbook.home.ui

data class BetModel (
    val userId: Int,
    val betType: String = "right",
    val bets: List<BetData>
)
