/*
 * Retrofit service that fetches the home CMS data as a raw, suspending Response.
 */
package com.belsarix.sportsbook.home.data.network

import retrofit2.Response

import retrofit2.http.GET

import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse

interface HomeClient {
    @GET("getDataApp")
    suspend fun getHomeCMSData(): Response<CMSDataResponse>
}
