/*
 * Retrofit service for the bet slip and the fixtures offered beside it. It patches, posts and
 * reads the slip, reads its history between two dates, and lists upcoming and in-play fixtures.
 */
package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.FixturesResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipHistoryResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipResponse
import com.belsarix.sportsbook.home.data.network.response.PatchBetSlipResponse

interface BetSlipClient {

    @PATCH("bet-slip")
    suspend fun patchBetSlip(@Body data: BetSlip): Response<PatchBetSlipResponse>

    @POST("bet-slip")
    suspend fun postBetSlip(@Body data: BetSlip): Response<BetSlip>

    @GET("bet-slip")
    suspend fun getBetSlip(): Response<GetBetSlipResponse>

    /**
     * encoded = true sends both dates as given, so callers must pass them already URL-encoded.
     */
    @GET("bet-slip/history")
    suspend fun getBetSlipHistory(@Query(value = "from", encoded = true) startDate: String, @Query(value = "to", encoded = true) endDate: String): Response<GetBetSlipHistoryResponse>

    /**
     * All filters are fixed in the path: at most 10 open or trading fixtures starting soon,
     * sportId 10, market type 2.
     */
    @GET("v2/fixtures?tradingStatus__in=Open,Trading&limit=10&status=StartingSoon&sportId=10&marketTypeId__in=2")
    suspend fun getNextFixtures(): Response<FixturesResponse>

    /**
     * limit and sportId__in are appended after the fixed status=InPlay, and sports is sent
     * unescaped.
     */
    @GET("v2/fixtures?status=InPlay")
    suspend fun getLiveFixtures(@Query("limit") limit: Int, @Query(value = "sportId__in", encoded = true) sports: String): Response<FixturesResponse>

}
