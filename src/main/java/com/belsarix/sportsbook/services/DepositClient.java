package com.belsarix.sportsbook.services;

import http.Response;

import api.POST;

import kotlin.coroutines.Continuation;

public interface DepositClient {

    /**
     * A POST with no body, whose response body is read as a plain String.
     */
    @POST("player/account")
    Object requestPlayerCLABE(Continuation<? super Response<String>> continuation);
}
