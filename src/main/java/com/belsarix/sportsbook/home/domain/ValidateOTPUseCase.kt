package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

/**
 * The phone comes first and the otp second, so swapping the arguments still compiles.
 */
class ValidateOTPUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(phone: String, otp: String) = repository.validateOTP(phone, otp)

}
