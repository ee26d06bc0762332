package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

/**
 * Both ids are passed through unchanged, and the result type is whatever getBetBuilderById
 * returns.
 */
class GetBuilderOptionsUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(fixtureId: String, marketId: String) = repository.getBetBuilderById(fixtureId, marketId)
}
