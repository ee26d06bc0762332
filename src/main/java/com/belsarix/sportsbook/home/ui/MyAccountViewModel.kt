/*
 * Runs the identity-verification flow for the account screen and exposes its results to the view
 * through read-only LiveData, each backed by a private mutable field. startVerification fetches an
 * SDK token, and startIxsafen hands it to the capture SDK through MainActivity along with
 * completion, exit and error callbacks. When capture completes, createCheck creates a verification
 * check and flags success, and getCheck then reads the check's status. The view observes the
 * results and clears the one-shot success and service-error flags with the reset methods once it
 * has handled them.
 */
package com.belsarix.sportsbook.home.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsarix.sportsbook.MainActivity
import com.belsarix.sportsbook.home.data.network.GenericError
import com.belsarix.sportsbook.services.AuthService
import com.belsarix.sportsbook.services.VerificationCheck
import com.belsarix.sportsbook.services.VerificationService
import com.belsarix.sportsbook.services.VerificationToken
import com.belsarix.sportsbook.services.VerificationsResponse
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.upload.Captures
import com.ixsafen.android.sdk.capture.utils.CountryCode
import kotlinx.coroutines.launch

class MyAccountViewModel(val api: VerificationService, val apiAuth: AuthService, val context: Context): ViewModel() {

    /**
     * The SDK client is null until startIxsafen runs, and each new verification replaces it.
     */
    @Suppress("ktlint:standard:property-naming")
    var ixsafen: Ixsafen? = null

    /**
     * Null until getCheck returns. It then holds "missing" after a GenericError, or the status the
     * check reports.
     */
    @Suppress("ktlint:standard:property-naming")
    private val _verificationStatus = MutableLiveData<String?>(null)

    val verificationStatus: LiveData<String?> get() = _verificationStatus
    /**
     * Set to true once createCheck gets a VerificationCheck, and back to null by
     * resetVerificationSuccess.
     */
    @Suppress("ktlint:standard:property-naming")
    private val _onVerificationSuccess = MutableLiveData<Boolean?>(null)
    val onVerificationSuccess: LiveData<Boolean?> get() = _onVerificationSuccess
    @Suppress("ktlint:standard:property-naming")
    private val _verificationErrors = MutableLiveData<Any?>()
    val verificationErrors: LiveData<Any?> get() = _verificationErrors
    /**
     * Typed Any?, so observers must cast the value to the type the verifications response carries.
     */
    @Suppress("ktlint:standard:property-naming")
    private val _verifications = MutableLiveData<Any?>(null)
    val verifications: LiveData<Any?> get() = _verifications
    /**
     * Set to true when the token request or check creation gets an unexpected response, and back
     * to null by resetServiceError.
     */
    @Suppress("ktlint:standard:property-naming")
    private val _serviceError = MutableLiveData<Boolean?>(null)
    val serviceError: LiveData<Boolean?> get() = _serviceError

    /**
     * Only a VerificationsResponse updates the value. A GenericError or any other response leaves
     * the previous list in place.
     */
    fun getVerifications(){
        viewModelScope.launch {
            when (val response = apiAuth.getVerifications()) {
                is GenericError -> {
                    print("not implemented")
                }
                is VerificationsResponse -> {
                    print("not implemented")
                    val verifications = response.verifications
                    _verifications.value = verifications
                }
                else -> {
                    print("not implemented")
                }
            }
        }
    }

    /**
     * A GenericError changes no state here. On success, getCheck starts its own coroutine, so the
     * success flag is set before the status arrives.
     */
    private fun createCheck() {
        viewModelScope.launch {
            when (val response = api.createCheck()) {
                is GenericError -> {
                }

                is VerificationCheck -> {
                    print("RegistrationError")
                    _onVerificationSuccess.setValue(true)
                    // The new check's status is read back at once
                    getCheck()
                }
                else -> {
                    _serviceError.setValue(true)
                    print("not implemented")
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException unless the context is a MainActivity. The callbacks are
     * registered with the activity before the capture activity is launched, so the result can
     * reach them.
     */
    private fun startIxsafen(context: Context, token: String) {
        ixsafen = IxsafenFactory.create(context).client
        (context as MainActivity).setIxsafen(
            ixsafen,
            { captures: Captures ->
                print("userCompleted")
                print(captures)
                createCheck()
                // Success is signalled by createCheck once the check is created. It runs in its own
                // coroutine, so this does not wait for the check result.

            },
            { exitCode: ExitCode ->
                print("userExited")
                print(exitCode)
            },
            { exception: IxsafenException -> print("onError")
                print(exception)

            }
        )

        DocumentCaptureStepBuilder.forNationalIdentity().withCountry(CountryCode.GB).build()

        // The flow captures a document first, then the face. Only a passport or a national
        // identity card is accepted.
        val config = IxsafenConfig.builder(context)
            .withCustomFlow(
                arrayOf(
                    FlowStep.CAPTURE_DOCUMENT,
                    FlowStep.CAPTURE_FACE
                )
            )
            .withAllowedDocumentTypes(
                listOf(
                    DocumentType.PASSPORT,
                    DocumentType.NATIONAL_IDENTITY_CARD
                )
            )
            .withSDKToken(token)
            .build()

        // The same context is cast to Activity and launches the SDK with request code 1.
        ixsafen?.startActivityForResult(context as Activity, 1, config)
    }

    /**
     * Non-check responses other than GenericError leave the last status unchanged. If the check
     * service fails after a status was shown, that status is replaced by "missing".
     */
    fun getCheck() {
        viewModelScope.launch {
            when (val response = api.getCheck()) {
                is GenericError -> {
                    _verificationStatus.setValue("missing")
                }

                is VerificationCheck -> {
                    print("RegistrationError")
                    _verificationStatus.setValue(response.status)
                }
                else -> {
                    print("not implemented")
                }
            }
        }
    }

    fun resetServiceError() {
        _serviceError.setValue(null)
    }

    /** Clears a handled success, so the view does not report it again when it is shown next. */
    fun resetVerificationSuccess() {
        _onVerificationSuccess.setValue(null)
    }

    /**
     * Capture starts only when the response is a VerificationToken with a non-null token. A
     * VerificationToken whose token is null ends silently, without setting the service error.
     */
    fun startVerification(context: Context) {
        viewModelScope.launch {
            when (val response = api.getVerificationToken()) {
                is GenericError -> {
                    _serviceError.setValue(true)
                }

                is VerificationToken -> {
                    val token = response.token
                    // The SDK token is a credential and is not written to the log
                    print("token: <redacted>")
                    // Passes the context the caller supplied, not the one the constructor
                    // received, so the caller's context must be the MainActivity.
                    token?.let { startIxsafen(context, it) }
                }
                else -> {
                    // As with a GenericError, any response that is not a VerificationToken sets the
                    // service error.
                    _serviceError.setValue(true)
                    print("not implemented")
                }
            }
        }
    }
}
