/*
 * Holds one bet slip's reference, type, fixtures and totals; all fields are nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class BetSlip(
    val referenceId: String?,
    val betType: String?,
    val fixtures: List<BetSlipFixture>?,
    val totalAmount: Double?,
    val earnings: Double?
)
