package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Each call suspends and returns the Response, whose body stays untyped as Any.
 */
interface ApiClient {

    @POST("backoffice/cio/addDevice")
    suspend fun addDevice(@Body requestData: DeviceData): Response<Any>


    @POST("backoffice/cio/track-push")
    suspend fun trackPush(@Body requestData: TrackPushData): Response<Any>

    /**
     * A dynamic form posted to the URL its verification names.
     */
    @POST
    suspend fun submitForm(@Url url: String, @Body data: Map<String, @JvmSuppressWildcards Any>): Response<Any>

}
