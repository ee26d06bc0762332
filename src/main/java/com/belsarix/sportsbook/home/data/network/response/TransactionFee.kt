/*
 * Carries a fee amount, its tax and its currency, each nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class TransactionFee(
     val amount : Double?,
     val tax: Double?,
     val currency : String?
)
