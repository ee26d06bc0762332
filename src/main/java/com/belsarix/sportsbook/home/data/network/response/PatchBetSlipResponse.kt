/*
 * Carries an optional detail message and an optional bet slip list; both nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class PatchBetSlipResponse(
    val detail: String?,
    val instances: List<BetSlip>?
)
