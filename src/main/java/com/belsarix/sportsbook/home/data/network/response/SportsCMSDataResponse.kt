/*
 * Wraps a list of `SportMenuItem` entries from the sports UI package in one response.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.belsarix.sportsbook.sports.ui.SportMenuItem

data class SportsCMSDataResponse(val sports: List<SportMenuItem>)
