/*
 * Invoked like a function, it fetches live sports through the repository and returns its possibly
 * null result unchanged.
 */
package com.belsarix.sportsbook.sports.domain

import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse
import com.belsarix.sportsbook.sports.data.SportsRepository

class GetLiveSportsUseCase(val repository: SportsRepository) {
    suspend operator fun invoke(): LiveSportsResponse? {
        return repository.getLiveSports()
    }
}
