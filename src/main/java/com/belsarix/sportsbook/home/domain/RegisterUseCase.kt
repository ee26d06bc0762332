/*
 * Forwards a registration field map, null values included, to the repository's registerNewUser
 * call unchanged.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class RegisterUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(params: Map<String, Any?>) = repository.registerNewUser(params)
}
