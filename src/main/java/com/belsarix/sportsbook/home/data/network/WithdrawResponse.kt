/*
 * Carries one withdrawal record from the network; every field is nullable, so callers must
 * null-check each value before use.
 */
package com.belsarix.sportsbook.home.data.network

data class WithdrawResponse(

    val status: String?,

    val makePayment: Boolean?,

    val _id: String?,

    val bankAccount: String?,
    val bankCode: Int?,

    val amount: String?,

    val fullName: String?,

    val accountType: String?,

    val userId: String?,

    val user: String?,

    val dni: String?,

    val createdAt: String?,
    val updatedAt: String?
)
