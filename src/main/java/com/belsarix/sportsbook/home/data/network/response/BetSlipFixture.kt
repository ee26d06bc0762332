/*
 * Carries one bet-slip selection as data, pricing it both as a decimal and as a numerator and
 * denominator pair.
 */
package com.belsarix.sportsbook.home.data.network.response

/**
 * Only amount is mutable, starting at 10.0; because it takes part in data class equality, changing
 * it changes equals and hashCode.
 */
data class BetSlipFixture(
    val _unique: String?,
    val id: Int?,
    val leg: String?,
    val build: List<TicketSelectionBuild>?,
    val hasPIA: Boolean?,
    val name: String?,
    val marketId: Int?,
    val market: String?,
    val sequence: Int?,
    val selectionId: Int?,
    val StartTimeUTC: String?,
    val selection: String?,
    val outcomeName: String?,
    val decimal: Double?,
    val numerator: Int?,
    val denominator: Int?,
    var amount: Double? = 10.0,
    val live: Boolean?,
    val tradingStatus: String?,
    val pia: Boolean? = false,
    val result: String?
)
