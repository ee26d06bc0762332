/*
 * Pairs a stake amount and an odd with the selection fields that OddInfo requires, as an immutable
 * data class with generated equality and copy.
 */
package com.belsarix.sportsbook.home.ui

data class BetData(
    val amount: Double,        // Monto apostado
    val odd: Double,
    override val fixtureId: Int,
    override val marketId: Int,
    override val selectionId: Int,
    override val selectionName: String,
    override val oddValue: Double,
    override val marketName: String,
    override val fixtureName: String,
    override val tradingStatus: String
) : OddInfo
