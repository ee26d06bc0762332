package com.belsarix.sportsbook.home.data.network.response

import B5.b_2

/**
 * Every field is nullable, so a response may carry tokens, errors, both, or neither.
 */
data class RegistrationResponse(
    @field:b_2("username") val username: String?,
    @field:b_2("balance") val balance: Double?,
    @field:b_2("fullName") val fullName: String?,
    @field:b_2("accessToken") val accessToken: String?,
    @field:b_2("refreshToken") val refreshToken: String?,
    @field:b_2("gameSessionId") val gameSessionId: String?,
    @field:b_2("errors") val errors: List<RegistrationError>?,
)
