package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

/**
 * Forwards the username and the otp, in that order, to the repository.
 */
class ValidateOTPUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(username: String, otp: String) = repository.validateOTP(username, otp)

}
