/*
 * Holds the bet list for the My Bets screen. getMyBets loads the slip history from BetSlipService
 * on viewModelScope and publishes its results through currentBets, and removeBet filters that list
 * in memory only.
 */
package com.belsarix.sportsbook.mybets.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.BetSlip
import com.belsarix.sportsbook.services.BetSlipService
import kotlinx.coroutines.launch

class MyBetsViewModel(val mainAppModel: MainAppModel, val betSlipService: BetSlipService) : ViewModel() {
    val currentPlayer = mainAppModel.currentPlayer

    private val _currentBets = MutableLiveData<List<BetSlip>>()
    val currentBets: LiveData<List<BetSlip>> = _currentBets

    fun getMyBets() {
        viewModelScope.launch {
            val response = betSlipService.getBetSlipHistory()
            // A null response leaves the previously published list unchanged.
            if (response != null) {
                _currentBets.value = response.results
            }
            println(response)
        }
    }

    fun removeBet(betModel: BetSlip) {
        // Drops every slip equal to betModel; if nothing has been loaded yet, the value stays
        // null.
        _currentBets.value = _currentBets.value?.filter {
            it != betModel
        }
    }
}
