package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

/**
 * Both arguments are passed through unchanged, and the result type is whatever getBetBuilderById
 * returns.
 */
class GetBuilderOptionsUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(betBuilderContext: String, leg: String) = repository.getBetBuilderById(betBuilderContext, leg)
}
