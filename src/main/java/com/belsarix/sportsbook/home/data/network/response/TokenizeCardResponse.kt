/*
 * Pairs a tokenized card's id with its card details, and either may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class TokenizeCardResponse(
    val id: String?,
    val card: CardData?
)
