/*
 * Retrofit calls under smart-capture-link: a POST for an Android SDK token, a POST that creates a
 * check and a GET that reads one back; none takes a parameter or a body.
 */
package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Suspend Retrofit calls, each returning the response.
 */
interface VerificationClient {

    @POST("smart-capture-link/sdk-token/android")
    suspend fun getVerificationToken(): Response<VerificationToken>

    @POST("smart-capture-link/checks")
    suspend fun createCheck(): Response<VerificationCheck>

    @GET("smart-capture-link/checks")
    suspend fun getCheck(): Response<VerificationCheck>
}
