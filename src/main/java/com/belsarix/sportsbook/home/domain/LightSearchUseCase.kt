/*
 * Passes a search query to the repository's lightSearch and returns its result unchanged.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class LightSearchUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(query: String) = repository.lightSearch(query)
}
