package com.belsarix.sportsbook.services;

import http.Response;

import api.Body;
import api.GET;
import api.POST;

import com.belsarix.sportsbook.home.data.network.LoginResponse;
import com.belsarix.sportsbook.home.data.network.Player;
import com.belsarix.sportsbook.home.data.network.response.RegistrationResponse;
import com.belsarix.sportsbook.home.data.network.response.VerifyOtpResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * Paths have no leading slash, so they resolve relative to the configured base URL, including any
 * base path.
 */
public interface AuthClient {
    // AUTH
    @POST("player/login")
    Object loginUser(@Body HashMap<String, String> body, Continuation<Response<LoginResponse>> continuation);

    @POST("player/register")
    Object registerNewUser(@Body HashMap<String, Object> body, Continuation<Response<RegistrationResponse>> continuation);

    @POST("player/verify/otp")
    Object verifyOtp(@Body HashMap<String, Object> body, Continuation<Response<VerifyOtpResponse>> continuation);

    @POST("player/register/validate")
    Object validateOTP(@Body HashMap<String, String> body, Continuation<Response<Object>> continuation);


    /**
     * getPlayer, logoutPlayer and getVerifications send no body and no parameters.
     */
    @GET("player/me")
    Object getPlayer(Continuation<? super Response<Player>> continuation);

    @POST("player/logout")
    Object logoutPlayer(Continuation<? super Response<Object>> continuation);

    @GET("player/fields/verification")
    Object getVerifications(Continuation<? super Response<VerificationsResponse>> continuation);
}
