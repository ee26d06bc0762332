/*
 * Groups an error detail with its issues; code stays mutable for setStatusCode.
 */
package com.belsarix.sportsbook.home.data.network.response

data class BetErrorResponse(
    val detail: String?,
    val issues: List<BetErrorIssue>?,
    var code: Int?

) {
    fun setStatusCode(code: Int) {
        this.code = code
    }

}
