/*
 * Models a registration reply whose fields are all nullable, so account data, tokens and the
 * errors list can each be absent.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName on each field pins the JSON key, so renaming a property keeps the wire names.
 */
data class RegistrationResponse(
    @field:SerializedName("username") val username: String?,
    @field:SerializedName("balance") val balance: Double?,
    @field:SerializedName("fullName") val fullName: String?,
    @field:SerializedName("accessToken") val accessToken: String?,
    @field:SerializedName("refreshToken") val refreshToken: String?,
    @field:SerializedName("gameSessionId") val gameSessionId: String?,
    @field:SerializedName("errors") val errors: List<RegistrationError>?,
)
