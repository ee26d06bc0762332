/*
 * Triggers the repository's player logout, taking no arguments and returning its result.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class LogoutPlayerUseCase(val repository: HomeRepository) {
    suspend operator fun invoke() = repository.logoutPlayer()
}
