package com.belsarix.sportsbook.services

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import com.belsarix.sportsbook.home.data.network.WithdrawResponse
import com.belsarix.sportsbook.home.data.network.response.SubmitDepositResponse
import com.belsarix.sportsbook.home.ui.AvailableResponse
import com.belsarix.sportsbook.home.ui.DepositModel
import com.belsarix.sportsbook.home.ui.LastPaymentMethodResponse


interface TransactionsClient {
    /**
     * Each call is a Kotlin suspend call for Retrofit and returns the response.
     */
    @POST( "user/payments/available" ) suspend fun getAvailable(): Response<AvailableResponse>

    @POST( "openpay" ) suspend fun submitDeposit(@Body depositModel: DepositModel): Response<SubmitDepositResponse>

    @POST("player/withdraw")
    suspend fun submitWithdraw(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<WithdrawResponse>

    @POST( "oxxopay" ) suspend fun submitOxxo(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<OxxoPaymentResponse>

    @GET( "lastpaymentmethod" ) suspend fun getLastPaymentMethod(): Response<LastPaymentMethodResponse>

    /**
     * encoded = true puts bonusId into the path unescaped, so callers must pass an already
     * URL-encoded id.
     */
    @POST("playerPromotions/redeem/{id}")
    suspend fun redeemBonus(@Path(value = "id", encoded = true) bonusId: String): Response<Any>
}
