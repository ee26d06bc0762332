/*
 * Pairs a nullable bet-slip result string with a nullable reference id.
 */
package com.belsarix.sportsbook.home.data.network.response

data class BetSlipFixtureStatus(
    val result: String?,
    val referenceId: Int?
)
