/*
 * Holds customer contact details, a nested CardAddress and identifiers; every field may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class CardCustomer(
    val name: String?,
    val last_name: String?,
    val email: String?,
    val phone_number: String?,
    val address: CardAddress?,
    val creation_date: String?,
    val external_id: String?,
    val clabe: String?
)
