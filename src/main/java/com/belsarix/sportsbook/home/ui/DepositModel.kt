/*
 * Carries one deposit: a token, an integer amount, a device session id and the card details.
 */
package com.belsarix.sportsbook.home.ui

data class DepositModel (
    val token: String,
    val amount: Int,
    val deviceSessionId: String,
    val cardHolder: String,
    val cardNumber: String,
    val cardExp: String
)
