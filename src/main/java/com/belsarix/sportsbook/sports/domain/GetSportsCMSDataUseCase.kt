/*
 * Invoked like a function, it fetches the sports CMS data through the repository and returns its
 * possibly null response.
 */
package com.belsarix.sportsbook.sports.domain

import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse
import com.belsarix.sportsbook.sports.data.SportsRepository

class GetSportsCMSDataUseCase(val repository: SportsRepository) {
    suspend operator fun invoke(): SportsCMSDataResponse? {
        return repository.getSportsCMSData()
    }
}
