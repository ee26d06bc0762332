/*
 * Holds a balance snapshot; bonusDetails may be null, unlike an empty list.
 */
package com.belsarix.sportsbook

import com.belsarix.sportsbook.MainAppViewModel.WebSocketBonus

data class BalanceData(val balance: Double, val available: Double, val onHold:Double, val bonus:Double, val numBets:Int, val bonusDetails: List<WebSocketBonus>?)
