package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

/**
 * This takes a free-form map, unlike ValidateOTPUseCase, which takes username and otp separately.
 */
class VerifyOtpUseCase(val repository: HomeRepository) {
    suspend operator fun invoke(params: Map<String, Any?>) = repository.verifyOtp(params)
}
