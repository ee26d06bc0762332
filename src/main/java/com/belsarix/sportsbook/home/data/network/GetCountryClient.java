package com.belsarix.sportsbook.home.data.network;

import J8.M_2;

import M8.f_2;

import kotlin.coroutines.Continuation;

/**
 * The Continuation parameter makes getCountry a Kotlin suspend function, callable only from a
 * coroutine.
 */
public interface GetCountryClient {
    @f_2("v1/?api_key=YOUR_API_KEY")
    Object getCountry(Continuation<? super M_2<GetCountryResponse>> continuation);
}
