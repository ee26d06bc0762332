/*
 * Exposes the repository's detail lookup as a callable use case, returning its nullable
 * GenericResponse unchanged.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository
import com.belsarix.sportsbook.search.data.network.GenericResponse

class GetDetailByIdUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(linkValue: String): GenericResponse? = repository.getDetailById(linkValue)
}
