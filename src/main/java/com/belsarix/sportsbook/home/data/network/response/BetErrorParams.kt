/*
 * Holds a before and after value pair; either may be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class BetErrorParams(
    val before: Double?,
    val after: Double?
)
