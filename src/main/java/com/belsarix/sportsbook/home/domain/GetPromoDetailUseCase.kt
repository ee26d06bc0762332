/*
 * Looks up one promotion's detail by id through the repository, and a null result reaches the
 * caller unchanged.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository
import com.belsarix.sportsbook.home.data.network.response.PromoDetail

class GetPromoDetailUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(id: String): PromoDetail? {
        return repository.getPromoDetail(id)
    }
}
