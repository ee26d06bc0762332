package com.belsarix.sportsbook.services

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.FixturesResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipHistoryResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipResponse

class BetSlipService(val appModel: MainAppModel, val client: BetSlipClient) {

  /** GET v2/fixtures in play for the given sports; null when the call fails. */
  suspend fun getLiveFixtures(limit: Int, sports: String): FixturesResponse? =
      runCatching { client.getLiveFixtures(limit, sports).body() }.getOrNull()

  /** GET v2/fixtures starting soon; null when the call fails. */
  suspend fun getNextFixtures(): FixturesResponse? = runCatching { client.getNextFixtures().body() }.getOrNull()

  suspend fun getBetSlip(): GetBetSlipResponse? {
      return null
  }

  suspend fun getBetSlipHistory(): GetBetSlipHistoryResponse? {
      return null
  }

  suspend fun postBetSlip(slip: BetSlip): BetSlip? {
        return null

  }

  suspend fun patchBetSlip(slip: BetSlip): Any? {
        return null
  }
}
