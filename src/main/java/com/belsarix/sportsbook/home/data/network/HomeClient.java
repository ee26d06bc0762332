package com.belsarix.sportsbook.home.data.network;

import J8.M_2;

import M8.f_2;

import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse;

import kotlin.coroutines.Continuation;

/**
 * A suspend function: callers must run inside a coroutine and receive the wrapped response when it
 * resumes.
 */
public interface HomeClient {
    @f_2("getDataApp")
    Object getHomeCMSData(Continuation<? super M_2<CMSDataResponse>> continuation);
}
