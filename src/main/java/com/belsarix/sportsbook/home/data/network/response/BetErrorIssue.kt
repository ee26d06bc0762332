/*
 * Describes one issue inside BetErrorResponse; all four fields may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class BetErrorIssue(
    val code: String?,
    val params: BetErrorParams?,
    val path: List<String>?,
    val message: String?
)
