/*
 * Forwards sports requests to the home network service, giving the sports use cases one data
 * source.
 */
package com.belsarix.sportsbook.sports.data

import com.belsarix.sportsbook.home.data.network.HomeService
import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse
import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse

class SportsRepository(val api: HomeService) {

    /**
     * Returns the service result as is, so a null response passes straight through.
     */
    suspend fun getLiveSports(): LiveSportsResponse? {
        return api.getLiveSports()
    }

    suspend fun getSportsCMSData(): SportsCMSDataResponse? {
        return api.getSportsCMSData()
    }
}
