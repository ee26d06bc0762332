/*
 * Holds the deposit screen's state as LiveData and runs the deposit requests in viewModelScope. A
 * card deposit goes through three steps in order: the card data is tokenized, a device-session
 * page is loaded in a WebView under a freshly built session id, and a DepositModel is submitted,
 * which yields either a 3DS redirect URL or an error. Each private MutableLiveData is exposed
 * through a read-only LiveData, and dismissGenericError, resetRequestedClabe and the setters put
 * values back to null.
 */
package com.belsarix.sportsbook.home.ui

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.data.network.response.SubmitDepositResponse
import com.belsarix.sportsbook.home.data.network.response.TokenizeCardResponse
import com.belsarix.sportsbook.home.domain.TokenizeCardUseCase
import com.belsarix.sportsbook.services.DepositService
import com.belsarix.sportsbook.services.TransactionsService
import devicesession.DeviceSessionHelper
import devicesession.DeviceSessionHelperFactory
import devicesession.DeviceWebViewClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.UUID

class DepositsViewModel(
    val tokenizeCardUseCase: TokenizeCardUseCase,
    val transactionsService: TransactionsService,
    val depositService: DepositService
)
 : ViewModel() {

    private val _depositErrors = MutableLiveData<Any?>()
    val depositErrors: LiveData<Any?> = _depositErrors

    private val _genericError = MutableLiveData<GenericErrorResponse?>()
    val genericError: LiveData<GenericErrorResponse?> = _genericError

    private val _url3DSWebView = MutableLiveData<String?>()
    val url3DSWebView: LiveData<String?> = _url3DSWebView

    private val _oxxoUrl = MutableLiveData<String?>()
    val oxxoUrl: LiveData<String?> = _oxxoUrl

    private val _requestedClabe = MutableLiveData<String?>()
    val requestedClabe: LiveData<String?> = _requestedClabe

    fun dismissGenericError(){
        _genericError.value = null
    }

    fun displayGenericError(
        error: GenericErrorResponse
    ){
        _genericError.value = error
    }

    /**
     * Only a String result is published to requestedClabe; any other result leaves the previous
     * value in place and only prints a placeholder.
     */
    fun requestClabe() {
        viewModelScope.launch {
                val result = depositService.requestPlayerCLABE()
                when (result) {
                    is String -> {
                        print(result)
                        _requestedClabe.value = result
                    }
                    else -> {
                        print("not implemented")
                    }
            }
        }
    }

    fun resetRequestedClabe() {
        _requestedClabe.value = null
    }

    fun setOxxoUrl(oxxoUrl: String?) {
        _oxxoUrl.value = oxxoUrl
    }

    fun setUrl3DSWebView(url: String?) {
        _url3DSWebView.value = url
    }

    /**
     * Reads the keys amount, holder_name, card_number, expiration_month and expiration_year from
     * data, and needs an Activity to build the WebView.
     */
    fun submitDeposit(
        data: Map<String, Any?>,
        activity: Activity
    ) {
        // A failure that ends the deposit is shown to the player instead of crashing the app.
        val onFailure = CoroutineExceptionHandler { _, _ ->
            _genericError.value = GenericErrorResponse(
                "Error desconocido al solicitar su depósito, favor de intentarlo más tarde.",
                "123"
            )
        }
        // Launching with onFailure means an exception that escapes both inner catch blocks ends as
        // the generic error with code "123".
        viewModelScope.launch(onFailure) {
            val result = tokenizeCardUseCase.invoke( requestData = data )
            // A TokenizeCardResponse continues the deposit, an Int is a card error code, and any
            // other result is ignored.
            when (result) {
                is TokenizeCardResponse -> {
                    println("result: $result")
                    val helperFactory = DeviceSessionHelperFactory()
                    val deviceHelper = helperFactory.helper
                    var deviceSessionId = ""
                    try {
                        // Removing the four dashes leaves 32 hex characters, so index 12 below is
                        // always in range.
                        deviceSessionId = UUID.randomUUID().toString().replace("-", "");
                        // The character at index 12 is replaced by 'A'
                        val partial = deviceSessionId.toCharArray()
                        partial[12] = 'A'
                        deviceSessionId = String(partial)
                        Log.i("OpenpaySDK", "buildedDeviceId: ${deviceSessionId}")
                        // Creating a WebView needs the main thread, which viewModelScope's default
                        // dispatcher provides.
                        deviceHelper.webView = WebView(activity)
                        (deviceHelper.webView as WebView).webViewClient = DeviceWebViewClient()

                        (deviceHelper.webView as WebView).settings.setJavaScriptEnabled(true)

                        // Joins baseUrl, the fixed path, merchantId and the session id; a null
                        // baseUrl or merchantId makes the cast throw, which the catch below
                        // handles.
                        val openpayJS = (deviceHelper.baseUrl as String) + "/oa/logo.htm?m=" + (deviceHelper.merchantId as String) + "&s=" + deviceSessionId
                        (deviceHelper.webView as WebView).loadUrl(openpayJS)
                    } catch (e: Exception) {
                        println(e.message)
                        e.printStackTrace()
                        DeviceSessionHelper.log(DeviceSessionHelper::class.java.name, e.message)
                        // Rethrowing skips the deposit submission and lets onFailure publish the
                        // generic error.
                        throw RuntimeException(e)
                    }

                    println("deviceSessionId: ${deviceSessionId}")

                    try {
                        // Only the last four card digits are sent, and the expiry is joined with a
                        // slash, e.g. month 7 and year 27 give "7/27". A null token id or a
                        // non-integer amount throws here and is turned into the error with code
                        // "123".
                        val depositRequest = DepositModel(
                            result.id!!,
                            data["amount"].toString().toInt(),
                            deviceSessionId,
                            data["holder_name"].toString(),
                            data["card_number"].toString().takeLast(4),
                            "${data["expiration_month"]}/${data["expiration_year"]}"

                        )
                        val response = transactionsService.submitDeposit(depositRequest)
                        println(response)
                        when (response) {
                            is SubmitDepositResponse -> {
                                // When payment_method or its url is null, null is published, the
                                // same as clearing the 3DS URL.
                                val redirectUrl = response.payment_method?.url
                                setUrl3DSWebView(redirectUrl)
                            }
                            is GenericErrorResponse -> {
                                _genericError.value = response
                            }
                            else -> {
                                // Any response that is neither a success nor a
                                // GenericErrorResponse gets code "000".
                                _genericError.value = GenericErrorResponse(
                                    "Error desconocido, favor de intentarlo más tarde.",
                                    "000"
                                )
                            }
                        }
                    } catch(e: Exception) {
                        val message = "Error: ${e}"
                        println(message)
                        _genericError.value = GenericErrorResponse(
                            "Error desconocido al solicitar su depósito, favor de intentarlo más tarde.",
                            "123"
                        )
                    }
                }
                is Int -> {
                    // Codes 1001, 2004 and 2007 get specific messages; any other code gets the
                    // general invalid-card message, and the code itself is kept as the error's
                    // code.
                    val message = when (result) {
                        1001 -> "La numeración de su tarjeta o código de verificación esta incompleta."
                        2004 -> "El dígito de verificación del número de tarjeta es inválido."
                        2007 -> "Esta tarjeta solo puede ser usada en el ambiente de Sandbox."
                        else -> "Los datos de la tarjeta ingresada son inválidos o incompletos, favor de revisarlos."
                    }
                    _genericError.value = GenericErrorResponse(
                        message, result.toString()
                    )

                }
                else -> {
                    print("not implemented")
                }
            }
        }
    }

    /**
     * Only a String result is published as the Oxxo URL; other results change nothing.
     */
    fun submitOxxo(
        data: Map<String, Any>
    ){
        viewModelScope.launch {
            val result = transactionsService.submitOxxo(data)
            when (result) {
                is String -> {
                    setOxxoUrl(result)
                }
                else -> {
                    print("not implemented")
                }
            }
        }
    }
}
