/*
 * Holds the live screen's state as LiveData for the UI to observe, namely the live sports response
 * and the chosen sport. getCMSData fetches sports through getLiveSportsUseCase in viewModelScope,
 * which cancels the work when the ViewModel is cleared.
 */
package com.belsarix.sportsbook.live.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse
import com.belsarix.sportsbook.home.data.network.response.SportOption
import com.belsarix.sportsbook.home.domain.GetLiveFixturesUseCase
import com.belsarix.sportsbook.sports.domain.GetLiveSportsUseCase

import kotlinx.coroutines.launch

class LiveViewModel(
    val getLiveSportsUseCase: GetLiveSportsUseCase,
    val getLiveFixturesUseCase: GetLiveFixturesUseCase
) : ViewModel() {

    //live states
    private val _liveSportsOptions = MutableLiveData<LiveSportsResponse?>()
    val liveSportsOptions: LiveData<LiveSportsResponse?> = _liveSportsOptions

    private val _selectedSport = MutableLiveData<SportOption?>()
    /**
     * Only selectSport writes this, and passing null clears it.
     */
    val selectedSport: LiveData<SportOption?> = _selectedSport

    fun selectSport(sport: SportOption?) {
        _selectedSport.value = sport
    }

    private val _liveFixtures = MutableLiveData<List<Any>>()
    val liveFixtures: LiveData<List<Any>> = _liveFixtures

    fun getCMSData() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly works here,
            // and each call overwrites the previous response.
            _liveSportsOptions.value = getLiveSportsUseCase()
        }
    }
}
