package com.belsarix.sportsbook.services;

import http.Response;

import api.GET;
import api.Path;

import com.belsarix.sportsbook.home.data.network.PromotionDetailResponse;
import com.belsarix.sportsbook.home.data.network.PromotionsResponse;
import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse;
import com.belsarix.sportsbook.home.data.network.response.IpInfo;
import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse;
import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse;
import com.belsarix.sportsbook.search.data.network.GenericResponse;
import com.belsarix.sportsbook.search.data.network.LightSearchResponse;

import kotlin.coroutines.Continuation;

public interface CmsClient {

    /**
     * Relative paths, resolved against the configured base URL.
     */
    @GET("getDataApp")
    Object getHomeCMSData(Continuation<? super Response<CMSDataResponse>> continuation);

    @GET("getPromotions")
    Object getPromos(Continuation<? super Response<PromotionsResponse>> continuation);

    /**
     * With encoded = true the id is inserted verbatim, so a slash or reserved character in it
     * changes the request path.
     */
    @GET("getPromotions/{id}")
    Object getPromotionDetail(@Path(value = "id",encoded = true) String id, Continuation<? super Response<PromotionDetailResponse>> continuation);

    @GET("getLiveSports")
    Object getLiveSports(Continuation<? super Response<LiveSportsResponse>> continuation);

    /**
     * linkValue is also inserted unescaped. It must already be valid as a single path segment.
     */
    @GET("getDetailById/{linkValue}")
    Object getDetailById(@Path(value = "linkValue",encoded = true) String id, Continuation<? super Response<GenericResponse>> continuation);

    @GET("getBetBuilderById/{betBuilderContext}")
    Object getBetBuilderById(@Path(value = "betBuilderContext", encoded = true) String bbContext, Continuation<? super Response<GenericResponse>> continuation);

    /**
     * searchText leaves encoding on, so user text is percent-escaped. lightSearch below sends the
     * term raw, and the caller must escape it.
     */
    @GET("getFixturesBySearch/search/{searchedText}")
    Object searchText(@Path("searchedText") String searchedText, Continuation<? super Response<GenericResponse>> continuation);
    @GET("getFixturesBySearchApp/{searchTerm}")
    Object lightSearch(@Path(value = "searchTerm", encoded = true) String searchTerm, Continuation<? super Response<LightSearchResponse>> continuation);

    @GET("getIpInfo")
    Object getIpInfo(Continuation<? super Response<IpInfo>> continuation);

    @GET("getDataAppSports")
    Object getSportsCMSData(Continuation<? super Response<SportsCMSDataResponse>> continuation);
}
