/*
 * Runs a two-step sign-up: verifyOtp stores the form map and requests a one-time code over a
 * chosen channel, then registerNewUser adds the entered code to that same stored map and submits
 * it. Field errors, generic failures and code failures go to separate LiveData that the view
 * observes and clears, while completed steps are sent as one-shot strings through a buffered
 * channel. currentFormData is the state both steps share, so registerNewUser submits only the code
 * unless verifyOtp has filled the map first.
 */
package com.belsarix.sportsbook.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.data.network.response.RegistrationError
import com.belsarix.sportsbook.home.data.network.response.RegistrationResponse
import com.belsarix.sportsbook.home.data.network.response.VerifyOtpResponse
import com.belsarix.sportsbook.home.domain.RegisterUseCase
import com.belsarix.sportsbook.home.domain.VerifyOtpUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RegistrationViewModel(
    val registerUseCase: RegisterUseCase,
    val verifyOtpUseCase: VerifyOtpUseCase
) : ViewModel() {
    /**
     * Holds the server's per-field errors, either null or a list, which updateField trims as the
     * user edits fields.
     */
    private val _registrationErrors = MutableLiveData<List<RegistrationError>?>()
    val registrationErrors: LiveData<List<RegistrationError>?> = _registrationErrors
    private val _genericError = MutableLiveData<GenericErrorResponse?>()
    val genericError: LiveData<GenericErrorResponse?> = _genericError
    private val _otpError = MutableLiveData<String?>()
    val otpError: LiveData<String?> = _otpError

    /**
     * verifyOtp replaces this with the map it receives and registerNewUser adds the code to it;
     * the resend methods reuse it as it stands.
     */
    var currentFormData: MutableMap<String, Any?> = mutableMapOf()

    // Emits the completed step: "otp", "registration" or "ignore"
    private val responseChannel = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each step to one collector only once, and the buffer holds steps sent
     * while nothing is collecting.
     */
    val serviceResponse = responseChannel.receiveAsFlow()

    /**
     * Only a RegistrationResponse without errors reports success; a GenericErrorResponse appears
     * as a code error rather than a generic one, and any other result type changes nothing.
     */
    fun registerNewUser(otp: String) {
        currentFormData.put("otp", otp)
        viewModelScope.launch {
            val serviceResult = registerUseCase(currentFormData)
            if (serviceResult is RegistrationResponse) {
                if (serviceResult.errors != null) {
                    _registrationErrors.value = serviceResult.errors
                }else{
                    responseChannel.send("registration")
                }
            } else if (serviceResult is GenericErrorResponse) {
                _otpError.value = serviceResult.msg
            }
        }
    }

    fun ignoreValidation() {
        viewModelScope.launch {
            responseChannel.send("ignore")
        }
    }

    /**
     * Removes every error whose param equals fieldId; for example, params [email, phone, email]
     * with fieldId email leave [phone].
     */
    fun updateField(fieldId: String) {
        _registrationErrors.value?.forEach { err ->
            if (err.param == fieldId) {
                _registrationErrors.value = _registrationErrors.value?.filter { item -> item.param != fieldId }
            }
        }
    }

    fun dismissGenericError(){
        _genericError.value = null
    }

    fun dismissOtpError(){
        _otpError.value = null
    }

    /**
     * Like the WhatsApp and phone-call variants, this resends with the stored form and overwrites
     * only the channel entry.
     */
    fun sendOtpBySms(){
        verifyOtp(currentFormData, "sms")
    }

    /**
     * data becomes currentFormData itself rather than a copy, so the channel entry and the
     * federalEntity rewrite below are also in the map sent to verifyOtpUseCase.
     */
    fun verifyOtp(data: MutableMap<String, Any?>, channel: String) {
        data.put("channel", channel)
        currentFormData = data
        val federalEntity = data["federalEntity"]

        if (federalEntity != null) {
            when (federalEntity) {
                is String -> {
                    // A plain code string is replaced by a map that pairs the code with its label
                    // from FederalEntities; on a resend, the value is already that map, so it
                    // passes through unchanged.
                    val entityLabel = FederalEntities.getLabel(federalEntity)
                    currentFormData["federalEntity"] = mapOf(
                        "code" to federalEntity,
                        "state" to entityLabel
                    )
                }
                else -> {
                    currentFormData["federalEntity"] = federalEntity
                }
            }
        }

        viewModelScope.launch {
            val serviceResult = verifyOtpUseCase(data)
            // Errors take precedence over the verification field, and a response without errors
            // whose verification is anything other than SUCCESS emits nothing.
            if (serviceResult is VerifyOtpResponse) {
                if (serviceResult.errors != null) {
                    _registrationErrors.value = serviceResult.errors
                } else if (serviceResult.verification == "SUCCESS") {
                    responseChannel.send("otp")
                }
            } else if (serviceResult is GenericErrorResponse) {
                _genericError.value = serviceResult
            }else{
                // Any result that is neither type, including null, becomes this fixed message with
                // status 500.
                _genericError.value = GenericErrorResponse("Error desconocido, favor de intentar más tarde.", "500")
            }
        }
    }

    fun sendOtpByWhatsApp(){
        verifyOtp(currentFormData, "whatsapp")
    }

    fun sendOtpByPhoneCall(){
        verifyOtp(currentFormData, "call")
    }
}
