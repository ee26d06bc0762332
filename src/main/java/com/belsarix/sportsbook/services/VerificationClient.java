package com.belsarix.sportsbook.services;

import J8.M_2;

import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style Retrofit calls: the trailing Continuation receives the response, and the Object
 * return is not it.
 */
public interface VerificationClient {

    @POST("smart-capture-link/sdk-token/android")
    Object getVerificationToken( Continuation<? super M_2<VerificationToken>> continuation );

	@POST("smart-capture-link/checks")
    Object createCheck( Continuation<? super M_2<VerificationCheck>> continuation );

	@GET("smart-capture-link/checks")
    Object getCheck( Continuation<? super M_2<VerificationCheck>> continuation );
}
