/*
 * Fetches the promotion list from the repository; the declared list type is non-null, so callers
 * never receive null.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository
import com.belsarix.sportsbook.home.data.network.response.PromoItem

class GetPromosUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(): List<PromoItem> {
        return repository.getPromos()
    }
}
