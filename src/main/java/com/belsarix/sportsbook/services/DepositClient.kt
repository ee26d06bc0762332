/*
 * POSTs player/account with no body and reads the Response body as a String.
 */
package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.POST

interface DepositClient {

    @POST("player/account")
    suspend fun requestPlayerCLABE(): Response<String>
}
