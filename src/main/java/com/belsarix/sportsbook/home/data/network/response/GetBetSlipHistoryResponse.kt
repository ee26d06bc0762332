/*
 * Bet slip history for a session; every field may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class GetBetSlipHistoryResponse(
    val sessionId: String?,
    val total: Int?,
    val results: List<BetSlip>?
)
