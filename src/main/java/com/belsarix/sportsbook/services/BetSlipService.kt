package com.belsarix.sportsbook.services

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipHistoryResponse
import com.belsarix.sportsbook.home.data.network.response.GetBetSlipResponse

class BetSlipService(val appModel: MainAppModel) {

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
