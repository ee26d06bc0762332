/*
 * Forwards the searched text unchanged to the repository and returns its possibly null
 * GenericResponse; the operator form lets callers invoke the instance like a function.
 */
package com.belsarix.sportsbook.search.domain

import com.belsarix.sportsbook.search.data.SearchRepository
import com.belsarix.sportsbook.search.data.network.GenericResponse

class SearchTextUseCase(
    val repository: SearchRepository,
) {
    suspend operator fun invoke(
        searchedText: String,
    ): GenericResponse? {
        return repository.searchText(
            searchedText
        )
    }
}
