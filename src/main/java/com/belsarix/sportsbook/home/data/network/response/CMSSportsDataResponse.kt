/*
 * Wraps only the sports menu list, which is required and has no default.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.belsarix.sportsbook.sports.ui.SportMenuItem

data class CMSSportsDataResponse(
    val sports: List<SportMenuItem>,
)
