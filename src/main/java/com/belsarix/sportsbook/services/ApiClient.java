package com.belsarix.sportsbook.services;

import http.Response;

import api.Body;
import api.POST;

import kotlin.coroutines.Continuation;

/**
 * Each call suspends. The Response arrives through the Continuation, and its body stays untyped as
 * Object.
 */
public interface ApiClient {

    @POST("backoffice/cio/addDevice")
    Object addDevice(@Body DeviceData requestData, Continuation<? super Response<Object>> continuation);


    @POST("backoffice/cio/track-push")
    Object trackPush(@Body TrackPushData requestData, Continuation<? super Response<Object>> continuation);

}
