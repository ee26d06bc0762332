/*
 * Describes the result of a submitted deposit: identifiers, status, dates, amount and currency,
 * with nested card, customer, fee and payment-method records.
 */
package com.belsarix.sportsbook.home.data.network.response

/**
 * Every field is nullable, and the snake_case names stay as the property names.
 */
data class SubmitDepositResponse (
    val id: String?,
    val authorization: String?,
    val operation_type: String?,
    val transaction_type: String?,
    val status: String?,
    val conciliated: Boolean?,
    val creation_date: String?,
    val operation_date: String?,
    val description: String?,
    val error_message: String?,
    val order_id: String?,
    val card: CardData?,
    val amount: Int?,
    val customer: CardCustomer?,
    val fee: TransactionFee?,
    val currency: String?,
    val payment_method: PaymentMethod?
)
