/*
 * Carries deposit and payout lists, either of which may be null, alongside non-null card fields
 * and validation flags, as a data class.
 */
package com.belsarix.sportsbook.home.ui

data class AvailableResponse(
    val deposits: List<String>?,
    val payouts: List<String>?,
    val ftd: Boolean,
    val obfuscatedCard: String,
    val hasVerifiedPaymentMethod: Boolean,
    val cardMId: String,
    val validDeposit: Boolean,
    val validAddress: Boolean,
    val validIdentity: Boolean
)
