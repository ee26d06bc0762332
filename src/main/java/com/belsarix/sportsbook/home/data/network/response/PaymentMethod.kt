/*
 * Pairs an optional payment type string with an optional url string.
 */
package com.belsarix.sportsbook.home.data.network.response

data class PaymentMethod(
    val type: String?,
    val url: String?
)
