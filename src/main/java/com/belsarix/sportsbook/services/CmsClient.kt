/*
 * Retrofit service for content-managed data: the home and sports pages, promotions, live sports,
 * detail and bet-builder lookups, fixture search and the caller's IP info. Every call is a suspend
 * function that returns the raw Response.
 */
package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import com.belsarix.sportsbook.home.data.network.PromotionDetailResponse
import com.belsarix.sportsbook.home.data.network.PromotionsResponse
import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse
import com.belsarix.sportsbook.home.data.network.response.IpInfo
import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse
import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse
import com.belsarix.sportsbook.search.data.network.GenericResponse
import com.belsarix.sportsbook.search.data.network.LightSearchResponse

interface CmsClient {

    /**
     * Same path and body type as HomeClient.getHomeCMSData.
     */
    @GET("getDataApp")
    suspend fun getHomeCMSData(): Response<CMSDataResponse>

    @GET("getPromotions")
    suspend fun getPromos(): Response<PromotionsResponse>

    /**
     * Path values marked encoded = true (id, linkValue, betBuilderContext, searchTerm) go into the
     * URL as given, so callers must escape them first.
     */
    @GET("getPromotions/{id}")
    suspend fun getPromotionDetail(@Path(value = "id", encoded = true) id: String): Response<PromotionDetailResponse>

    @GET("getLiveSports")
    suspend fun getLiveSports(): Response<LiveSportsResponse>

    @GET("getDetailById/{linkValue}")
    suspend fun getDetailById(@Path(value = "linkValue", encoded = true) id: String): Response<GenericResponse>

    @GET("getBetBuilderById/{betBuilderContext}")
    suspend fun getBetBuilderById(@Path(value = "betBuilderContext", encoded = true) bbContext: String): Response<GenericResponse>

    /**
     * Unlike lightSearch, searchedText is not marked encoded, so Retrofit URL-encodes it itself.
     */
    @GET("getFixturesBySearch/search/{searchedText}")
    suspend fun searchText(@Path("searchedText") searchedText: String): Response<GenericResponse>
    @GET("getFixturesBySearchApp/{searchTerm}")
    suspend fun lightSearch(@Path(value = "searchTerm", encoded = true) searchTerm: String): Response<LightSearchResponse>

    @GET("getIpInfo")
    suspend fun getIpInfo(): Response<IpInfo>

    @GET("getDataAppSports")
    suspend fun getSportsCMSData(): Response<SportsCMSDataResponse>
}
