/*
 * Wraps a single transactionId string, with equality and copy based on it.
 */
package com.belsarix.sportsbook.services

data class RedeemBonusResponse(val transactionId: String)
