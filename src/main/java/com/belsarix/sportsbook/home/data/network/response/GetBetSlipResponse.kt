/*
 * Bet slips for a session with a total; all fields nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class GetBetSlipResponse(
    val sessionId: String?,
    val total: Int?,
    val results: List<BetSlip>?
)
