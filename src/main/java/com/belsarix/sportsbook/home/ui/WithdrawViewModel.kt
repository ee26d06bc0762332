/*
 * Backs the withdrawal screen: getLastPaymentMethod loads the available result and then the last
 * payment method from TransactionsService, and submitWithdraw sends the form and maps its result
 * to success, a generic error or a missing payment method. Each outcome is a LiveData that the
 * view observes. The dismiss methods reset these values to false or null so that a dialog is not
 * shown again.
 */
package com.belsarix.sportsbook.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.GenericError
import com.belsarix.sportsbook.home.data.network.WithdrawResponse
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.services.TransactionsService

import kotlinx.coroutines.launch

class WithdrawViewModel(
    private val mainAppModel: MainAppModel,
    val transactionsService: TransactionsService
) : ViewModel() {
    private val _withdrawErrors = MutableLiveData<Any?>()
    val withdrawErrors: LiveData<Any?> = _withdrawErrors
    private val _genericError = MutableLiveData<GenericErrorResponse?>()
    val genericError: LiveData<GenericErrorResponse?> = _genericError
    private val _lastPaymentMethod = MutableLiveData<Any?>(null)
    val lastPaymentMethod: LiveData<Any?> = _lastPaymentMethod
    /**
     * Starts false and turns true either from getLastPaymentMethod or from a null submit result;
     * dismissNoPaymentMethod sets it back to false.
     */
    private val _onNoPaymentMethod = MutableLiveData<Boolean?>(false)
    val onNoPaymentMethod: LiveData<Boolean?> = _onNoPaymentMethod
    private val _availableResponse = MutableLiveData<AvailableResponse?>(null)
    val availableResponse: LiveData<AvailableResponse?> = _availableResponse
    /**
     * null means no success dialog and true means a completed withdrawal; nothing sets it to
     * false.
     */
    private val _onWithdrawSuccess = MutableLiveData<Boolean?>(null)
    val onWithdrawSuccess: LiveData<Boolean?> = _onWithdrawSuccess

    /**
     * Writes availableResponse, then lastPaymentMethod; with no last payment method,
     * onNoPaymentMethod turns true. An available result of any other type leaves the previous value.
     */
    fun getLastPaymentMethod() {
        viewModelScope.launch {
            val res = transactionsService.getAvailable()

            when (res) {
                is AvailableResponse -> {
                    _availableResponse.value = res
                }

                null -> {
                    _availableResponse.value = null
                }
            }
            // This lookup runs whatever getAvailable returned, and only its null result decides
            // onNoPaymentMethod, so finding a method resets the flag to false.
            val last = transactionsService.getLastPaymentMethod()
            _lastPaymentMethod.value = last
            _onNoPaymentMethod.value = last == null
        }
    }

    fun dismissGenericError() {
        _genericError.value = null
    }

    fun dismissNoPaymentMethod() {
        _onNoPaymentMethod.value = false
    }

    fun dismissSuccessDialog() {
        _onWithdrawSuccess.value = null
    }

    /**
     * Any result type other than the three handled leaves every LiveData as it was.
     */
    fun submitWithdraw(formData: Map<String, Any?>) {
        viewModelScope.launch {
            val res = transactionsService.submitWithdraw(formData)

            when (res) {
                is WithdrawResponse -> {
                    _onWithdrawSuccess.value = true
                }

                is GenericError -> {
                    // Converts the service error into the GenericErrorResponse shape that the view
                    // already shows, turning the status into a string.
                    _genericError.value = GenericErrorResponse(
                        res.message,
                        res.status.toString()
                    )
                }

                // A null result means no payment method is available, which the view prompts for.
                null -> {
                    print("NO PAYMENT METHOD AVAILABLE")
                    _onNoPaymentMethod.value = true
                }
            }
        }
    }
}
