package com.belsarix.sportsbook.services

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.BetErrorResponse
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.FixturesResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipHistoryResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipResponse

class BetSlipService(val appModel: MainAppModel, val client: BetSlipClient) {

  /** GET v2/fixtures in play for the given sports; null when the call fails. */
  suspend fun getLiveFixtures(limit: Int, sports: String): FixturesResponse? =
      runCatching { client.getLiveFixtures(limit, sports).body() }.getOrNull()

  suspend fun getBetSlip(): GetBetSlipResponse? {
      return runCatching { client.getBetSlip().body() }.getOrNull()
  }

  /** GET bet-slip/history over the last 90 days (dates yyyy-MM-dd, to tomorrow). */
  suspend fun getBetSlipHistory(): GetBetSlipHistoryResponse? {
      val day = SimpleDateFormat("yyyy-MM-dd", Locale.US); val now = System.currentTimeMillis()
      return runCatching { client.getBetSlipHistory(day.format(Date(now - 90 * 86_400_000L)), day.format(Date(now + 86_400_000L))).body() }.getOrNull()
  }

  /** POST bet-slip: the server's slip back (legs filled in), or null when the call fails. */
  suspend fun postBetSlip(slip: BetSlip): BetSlip? {
      return runCatching { client.postBetSlip(slip).body() }.getOrNull()
  }

  /** PATCH bet-slip places it: a PatchBetSlipResponse, or the error body as a BetErrorResponse with its status (412: prices moved). */
  suspend fun patchBetSlip(slip: BetSlip): Any? {
      return runCatching { client.patchBetSlip(slip).let { response -> response.body() ?: Gson().fromJson(response.errorBody()?.string(), BetErrorResponse::class.java)?.apply { setStatusCode(response.code()) } } }.getOrNull()
  }
}
