/*
 * Forwards each home request to the HomeService given to the constructor, with no caching, mapping
 * or error handling, so every method returns what its service call returns and suspends as long as
 * it does.
 */
package com.belsarix.sportsbook.home.data

import com.belsarix.sportsbook.home.data.network.HomeService

/**
 * The home use cases' single source: each call goes straight to HomeService.
 */
class HomeRepository(val api: HomeService) {
    suspend fun getBetBuilderById(betBuilderContext: String, leg: String) = api.getBetBuilderById(betBuilderContext, leg)

    suspend fun getDetailById(linkValue: String) = api.getDetailById(linkValue)

    suspend fun getPromoDetail(id: String) = api.getPromoDetail(id)

    suspend fun getPromos() = api.getPromos()

    suspend fun lightSearch(searchTerm: String) = api.lightSearch(searchTerm)

    suspend fun logoutPlayer() = api.logoutPlayer()

    suspend fun registerNewUser(data: Map<String, Any?>) = api.registerNewUser(data)

    /**
     * Forwards to tokenizeCard, whose name differs from this method's.
     */
    suspend fun tokenizeCardInfo(data: Map<String, Any?>) = api.tokenizeCard(data)

    suspend fun validateOTP(username: String, otp: String) = api.validateOTP(username, otp)

    suspend fun verifyOtp(data: Map<String, Any?>) = api.verifyOtp(data)
}
