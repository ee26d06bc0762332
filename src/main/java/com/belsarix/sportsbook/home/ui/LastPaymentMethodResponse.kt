/*
 * Holds the last payment method's card details and its allowed amount range.
 */
package com.belsarix.sportsbook.home.ui

data class LastPaymentMethodResponse(
    val id: String,
    val last4digits: String,
    val cardHolder: String,
    val minAmount: Double,
    val maxAmount: Double
)
