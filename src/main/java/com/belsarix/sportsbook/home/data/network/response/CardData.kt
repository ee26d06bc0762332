/*
 * Holds a payment card's number, holder, expiry and cvv2, plus optional address, brand and bank
 * details.
 */
package com.belsarix.sportsbook.home.data.network.response

data class CardData(
    val card_number: String?,
    val holder_name: String?,
    val expiration_year: String?,
    val expiration_month: String?,
    val cvv2: String?,
    val address: CardAddress? = null,
    val creation_date: String? = null,
    val brand: String? = null,
    val type: String? = null,
    val allows_charges: Boolean? = null,
    val allows_payouts: Boolean? = null,
    val bank_name: String? = null,
    val bank_code: String? = null
)
