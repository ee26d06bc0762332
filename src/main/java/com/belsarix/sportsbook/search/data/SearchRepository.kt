/*
 * A thin repository that forwards the search text to SearchService and returns its nullable
 * response unchanged.
 */
package com.belsarix.sportsbook.search.data

import com.belsarix.sportsbook.search.data.network.GenericResponse
import com.belsarix.sportsbook.search.data.network.SearchService

class SearchRepository(
    val api : SearchService
) {

    suspend fun searchText(text: String) : GenericResponse?{

        return api.searchText(text)

    }

}
