/*
 * Retrofit service for the player's account: login, registration and its OTP checks, the current
 * player, logout and the verification fields. Each call suspends and returns the whole Response,
 * so callers check the status and read the body themselves.
 */
package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import com.belsarix.sportsbook.home.data.network.LoginResponse
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.data.network.response.RegistrationResponse
import com.belsarix.sportsbook.home.data.network.response.VerifyOtpResponse


interface AuthClient {
    // AUTH
    @POST("player/login")
    suspend fun loginUser(@Body body: HashMap<String, String>): Response<LoginResponse>

    @POST("player/register")
    suspend fun registerNewUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<RegistrationResponse>

    @POST("player/verify/otp")
    suspend fun verifyOtp(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<VerifyOtpResponse>

    @POST("player/register/validate")
    suspend fun validateOTP(@Body body: HashMap<String, String>): Response<Any>


    @GET("player/me")
    suspend fun getPlayer(): Response<Player>

    @POST("player/logout")
    suspend fun logoutPlayer(): Response<Any>

    @GET("player/fields/verification")
    suspend fun getVerifications(): Response<VerificationsResponse>
}
