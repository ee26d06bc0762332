package com.belsarix.sportsbook.services;

import http.Response;

import api.Body;
import api.GET;
import api.PATCH;
import api.POST;
import api.Query;

import com.belsarix.sportsbook.home.data.network.response.BetSlip;
import com.belsarix.sportsbook.home.data.network.response.FixturesResponse;
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipHistoryResponse;
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipResponse;
import com.belsarix.sportsbook.home.data.network.response.PatchBetSlipResponse;

import kotlin.coroutines.Continuation;

public interface BetSlipClient {

    /**
     * PATCH and POST share the bet-slip path. PATCH returns a PatchBetSlipResponse, while POST
     * returns the BetSlip itself.
     */
    @PATCH("bet-slip")
    Object patchBetSlip(@Body BetSlip data, Continuation<? super Response<PatchBetSlipResponse>> continuation);

    @POST("bet-slip")
    Object postBetSlip(@Body BetSlip data, Continuation<? super Response<BetSlip>> continuation);

    @GET("bet-slip")
    Object getBetSlip(Continuation<? super Response<GetBetSlipResponse>> continuation);

    /**
     * With encoded = true the date strings are sent verbatim, so callers must escape any reserved
     * characters.
     */
    @GET("bet-slip/history")
    Object getBetSlipHistory(@Query(value = "from", encoded = true) String startDate, @Query(value = "to", encoded = true) String endDate, Continuation<? super Response<GetBetSlipHistoryResponse>> continuation);

    /**
     * All filters are fixed in the path. Changing the limit, sport or market type means editing
     * this string.
     */
    @GET("v2/fixtures?tradingStatus__in=Open,Trading&limit=10&status=StartingSoon&sportId=10&marketTypeId__in=2")
    Object getNextFixtures(Continuation<? super Response<FixturesResponse>> continuation);

    /**
     * status=InPlay is fixed, and limit and sportId__in are appended. With encoded = true, commas
     * in sports are not escaped.
     */
    @GET("v2/fixtures?status=InPlay")
    Object getLiveFixtures(@Query("limit")int limit, @Query(value = "sportId__in", encoded = true)String sports, Continuation<? super Response<FixturesResponse>> continuation);

}
