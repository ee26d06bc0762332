/*
 * Passes card request data, as a map whose values may be null, to the repository's
 * tokenizeCardInfo.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class TokenizeCardUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(requestData: Map<String, Any?>) = repository.tokenizeCardInfo(requestData)
}
