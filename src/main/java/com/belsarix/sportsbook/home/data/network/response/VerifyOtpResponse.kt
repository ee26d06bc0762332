/*
 * Gson fills this OTP verification reply by the JSON key named in each SerializedName; errors
 * carries any RegistrationError entries.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("errors") val errors: List<RegistrationError>?,
    @SerializedName("username") val username: String?,
    @SerializedName("verification") val verification: String?
)
