/*
 * One selection's odds, trading status and names, with its fixture, market and selection ids.
 */
package com.belsarix.sportsbook.home.ui

interface OddInfo {
    val oddValue: Double
    val marketName: String
    val fixtureName: String
    val tradingStatus: String
    val selectionName: String
    val marketId: Int
    val fixtureId: Int
    val selectionId: Int
}
