/*
 * Holds search results for the UI in LiveData: searchText runs the use case in viewModelScope and
 * posts either the response data or an empty list, while clearSearch posts null so observers drop
 * the results.
 */
package com.belsarix.sportsbook.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsarix.sportsbook.search.domain.SearchTextUseCase
import kotlinx.coroutines.launch

class SearchViewModel(
    val searchTextUseCase: SearchTextUseCase,
) :
    ViewModel() {

    private val _searchResponse = MutableLiveData<Any?>()
    /**
     * Typed Any? because it carries three kinds of value: null after clearSearch, an empty list
     * for a -1 status, or the response data.
     */
    val searchResponse: MutableLiveData<Any?> = _searchResponse

    fun clearSearch() {
        // postValue delivers on the main thread, so this works from any thread.
        _searchResponse.postValue(null)
    }

    fun searchText(searchedText: String) {
        viewModelScope.launch {

            val response = searchTextUseCase.invoke(
                searchedText
            )
            print(response)
            // A null response posts nothing, so the previous results stay shown.
            response?.let {res ->
                // A status of -1 is shown as an empty result list
                if (res.status == -1) {
                    _searchResponse.postValue(emptyList<Any>())
                } else {
                    _searchResponse.postValue(res.data)
                }
            }
        }
    }
}
