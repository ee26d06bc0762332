package com.belsarix.sportsbook.home.data.network

import retrofit2.Response

import retrofit2.http.GET

/**
 * getCountry is a Kotlin suspend function, callable only from a coroutine.
 */
interface GetCountryClient {
    @GET("v1/?api_key=YOUR_API_KEY")
    suspend fun getCountry(): Response<GetCountryResponse>
}
