/*
 * Keeps the sports screen state as LiveData: the CMS data, the chosen sport and its details.
 * getCMSData loads the data and may restore a selection by id, while selectSport toggles the
 * selection and fetches new details.
 */
package com.belsarix.sportsbook.sports.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse
import com.belsarix.sportsbook.home.domain.GetDetailByIdUseCase
import com.belsarix.sportsbook.sports.domain.GetSportsCMSDataUseCase

import kotlinx.coroutines.launch

class SportsViewModel(
    val mainAppModel: MainAppModel,
    val getSportsCMSDataUseCase: GetSportsCMSDataUseCase,
    val getDetailByIdUseCase: GetDetailByIdUseCase,
) : ViewModel() {

    private val _sportsCMSData = MutableLiveData<SportsCMSDataResponse?>()
    val sportsCMSData: LiveData<SportsCMSDataResponse?> = _sportsCMSData

    private val _detailComponents = MutableLiveData<Any?>()
    val detailComponents: LiveData<Any?> = _detailComponents

     private val _selectedSport = MutableLiveData<SportMenuItem?>()
    val selectedSport: LiveData<SportMenuItem?> = _selectedSport

    fun getCMSData(selectedSportId: String? = null) {
        viewModelScope.launch {
            val data = getSportsCMSDataUseCase()
            if (selectedSportId != null) {
                // The match compares the numeric id as text, so "7" selects id 7; if nothing
                // matches, the selection becomes null.
                _selectedSport.value = data?.sports?.find { it.id.toString() == selectedSportId }
            }
            _sportsCMSData.value = data
        }
    }
    fun getSportDetails(sportId: String) {
        viewModelScope.launch {
            // A null response leaves the current details untouched.
            getDetailByIdUseCase("sport/$sportId")?.let {
                _detailComponents.value = it.data
            }
        }
    }

    fun selectSport(item: SportMenuItem?) {
        // Cleared on every call, so the prior sport's details are dropped while new ones load or
        // after deselecting.
        _detailComponents.value = null

        // Passing null or the item already selected (compared by data class equality) deselects;
        // otherwise the new item is chosen and its details are requested by id.
        if (item != null && _selectedSport.value != item) {
            getSportDetails("${item.id}")
            _selectedSport.value = item
        } else {
            _selectedSport.value = null
        }
    }

}
