package com.belsarix.sportsbook.services;

import J8.M_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.belsarix.sportsbook.home.data.network.WithdrawResponse;
import com.belsarix.sportsbook.home.data.network.response.SubmitDepositResponse;
import com.belsarix.sportsbook.home.ui.AvailableResponse;
import com.belsarix.sportsbook.home.ui.DepositModel;
import com.belsarix.sportsbook.home.ui.LastPaymentMethodResponse;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface TransactionsClient
{
   /**
    * Each trailing Continuation makes this a Kotlin suspend call for Retrofit; the response
    * arrives through the continuation, not the Object return.
    */
   @POST( "user/payments/available" ) Object getAvailable( Continuation<? super M_2<AvailableResponse>> continuation );

   @POST( "openpay" ) Object submitDeposit( @Body DepositModel depositModel, Continuation<? super M_2<SubmitDepositResponse>> continuation );
   
   @POST("player/withdraw")
   Object submitWithdraw( @Body HashMap<String, Object> body, Continuation<? super M_2<WithdrawResponse>> continuation );

   @POST( "oxxopay" ) Object submitOxxo( @Body Map<String, Object> body, Continuation<? super M_2<OxxoPaymentResponse>> continuation );

   @GET( "lastpaymentmethod" ) Object getLastPaymentMethod( Continuation<? super M_2<LastPaymentMethodResponse>> continuation );
   
   /**
    * encoded = true puts caseId into the path unescaped, so callers must pass an already
    * URL-encoded id.
    */
   @POST("playerPromotions/redeem/{id}")
   Object redeemBonus(@Path(value = "id", encoded = true) String caseId, Continuation<? super M_2<Object>> continuation );
}
