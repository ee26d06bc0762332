/*
 * Wraps the CMS and auth HTTP clients in suspend functions that run on the IO dispatcher and
 * return the parsed Retrofit body, a wrapped error, or null. Most calls raise the shared busy flag
 * on appModel before the request and lower it once the response arrives. They also register a
 * completion handler on the withContext job, so the flag drops even if the request throws or is
 * cancelled. Card tokenization turns the OpenPay callback listener into a suspend call, and logout
 * also clears a stored cookie from shared preferences. Several calls return Any?, so callers must
 * check the runtime type of the result.
 */
package com.belsarix.sportsbook.home.data.network

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.response.CMSDataResponse
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.data.network.response.LiveSportsResponse
import com.belsarix.sportsbook.home.data.network.response.PromoDetail
import com.belsarix.sportsbook.home.data.network.response.PromoItem
import com.belsarix.sportsbook.home.data.network.response.RegistrationResponse
import com.belsarix.sportsbook.home.data.network.response.SportsCMSDataResponse
import com.belsarix.sportsbook.home.data.network.response.TokenizeCardResponse
import com.belsarix.sportsbook.home.data.network.response.VerifyOtpResponse
import com.belsarix.sportsbook.search.data.network.GenericResponse
import com.belsarix.sportsbook.services.AuthClient
import com.belsarix.sportsbook.services.CmsClient

import openpay.tokenizer.OnTokenizeTaskListener
import openpay.tokenizer.TokenizeTask
import openpay.tokenizer.TokenizedCard
import openpay.tokenizer.TokenizerConfig

import openpay.errors.CardError
import openpay.errors.CommunicationError

import openpay.card.CardInfo

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class HomeService(
    val context: Context,
    val appModel: MainAppModel,
    val cmsClient: CmsClient,
    val authClient: AuthClient
) {

    /**
     * Unlike the other calls, this one leaves the busy flag alone. Retrofit's body() is null for a
     * non-success status, so a failed fetch comes back as null rather than an exception.
     */
    suspend fun getHomeCMSData(): CMSDataResponse? = withContext(Dispatchers.IO) {
        val response = cmsClient.getHomeCMSData()

        return@withContext response.body()
    }

    suspend fun getSportsCMSData(): SportsCMSDataResponse? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        // The handler runs when this withContext job finishes, whether it completes, fails or is
        // cancelled. It is the only thing that clears the flag when getSportsCMSData throws before
        // the explicit reset below.
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.getSportsCMSData()
        // This clears the flag as soon as the response is in, before the body is read. On the
        // normal path the completion handler then sets false a second time, which has no visible
        // effect.
        appModel.setIsBusy(false)

        return@withContext response.body()
    }

    suspend fun getLiveSports(): LiveSportsResponse? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.getLiveSports()
        appModel.setIsBusy(false)

        return@withContext response.body()
    }

    suspend fun getPromos(): List<PromoItem> = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.getPromos()
        appModel.setIsBusy(false)

        // A missing body or a null data field both become an empty list, so callers never see null
        // here.
        return@withContext response.body()?.data ?: emptyList()
    }

    suspend fun getPromoDetail(id: String): PromoDetail? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.getPromotionDetail(id)
        appModel.setIsBusy(false)

        return@withContext response.body()?.data
    }

    suspend fun lightSearch(searchTerm: String): Any? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.lightSearch(searchTerm)
        appModel.setIsBusy(false)

        return@withContext response.body()
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun tokenizeCard(data: Map<String, Any?>): Any? = withContext(Dispatchers.IO) {
        // Each value is cast to non-null Any, so a null entry in the incoming map makes this cast
        // throw before the busy flag is raised.
        val data: Map<String, Any> = data.mapValues { it.value as Any }

        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val config = TokenizerConfig()
        val cardInfo = CardInfo()

        cardInfo.setHolderName(data.get("holder_name").toString())
        cardInfo.setCardNumber(data.get("card_number").toString())
        cardInfo.setExpirationMonth(data.get("expiration_month").toString())
        cardInfo.setExpirationYear(data.get("expiration_year").toString())
        cardInfo.setCvv2(data.get("cvv2").toString());

        // The coroutine stays suspended until one of the three listener callbacks resumes it. The
        // resumed value becomes the function's result, so each callback must resume exactly once.
        suspendCoroutine<Any?> {
            val tokenizeTask = TokenizeTask(config, cardInfo,
                object : OnTokenizeTaskListener {

                    override fun onSuccess(card: TokenizedCard?) {
                        appModel.setIsBusy(false)
                        println("SUCCESS")
                        // On success the result is a TokenizeCardResponse holding only the token
                        // id. The id is null if the gateway passed a null card.
                        it.resume(TokenizeCardResponse(card?.id, null))
                    }

                    // The gateway's error code goes back as an Int, which the caller maps to a message.
                    override fun onError(cardError: CardError) {
                        appModel.setIsBusy(false)
                        it.resume(cardError.errorCode)
                    }

                    // A communication failure resumes with null, so the caller cannot tell it
                    // apart from any other null result of this call.
                    override fun onCommunicationError(error: CommunicationError) {
                        println("COMMUNICATION ERROR")
                        appModel.setIsBusy(false)
                        it.resume(null)
                    }
                })

            // The task is started only after the listener is built. Without this call the
            // coroutine would never resume.
            tokenizeTask.execute()
        }
    }

    suspend fun logoutPlayer(): Any? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = authClient.logoutPlayer()

        val sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The cookie is removed once the logout request returns, whatever its status code. If the
        // request itself throws, the cookie stays. apply() writes the change to disk in the
        // background.
        sharedPref.edit().remove("userCookie").apply()
        appModel.setIsBusy(false)

        return@withContext response.body()
    }

    suspend fun verifyOtp(data: Map<String, Any?>): Any? = withContext(Dispatchers.IO) {
        try {
            // Everything, including this cast of possibly-null values and the request, sits inside
            // the try. A null map entry, a network failure or unparseable JSON all end in the null
            // result below.
            val data: Map<String, Any> = data.mapValues { it.value as Any }

            appModel.setIsBusy(true)
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }

            val response = authClient.verifyOtp(data)

            appModel.setIsBusy(false)

            // A 422 carries the validation details in the error body, which Gson parses into the
            // same VerifyOtpResponse type a success would use.
            if(response.raw().code == 422) {
                val gson = Gson()
                return@withContext gson.fromJson<VerifyOtpResponse>(
                    response.errorBody()!!.charStream(),
                    object : TypeToken<VerifyOtpResponse?>() {}.type
                )
            }

            // Only 200 counts as success, so a 201 or 204 is also wrapped. For example, a 404
            // yields a GenericErrorResponse whose code field is "404".
            if(response.raw().code != 200) {
                return@withContext GenericErrorResponse(response.body().toString(), response.raw().code.toString())
            }

            return@withContext response.body()
        } catch (e: Exception) {
            return@withContext null
        }
    }


    suspend fun validateOTP(username: String, otp: String): Any? = withContext(Dispatchers.IO) {
        // The request body is a two-key map built from the arguments rather than taken from the
        // caller.
        val data: HashMap<String, String> = HashMap<String, String>()
        data["username"] = username
        data["otp"] = otp

        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = authClient.validateOTP(data)
        appModel.setIsBusy(false)

        // There is no special 422 branch here. Every status other than 200 becomes a
        // GenericErrorResponse carrying the status code as a string.
        if(response.raw().code != 200) {
            return@withContext GenericErrorResponse(response.body().toString(), response.raw().code.toString())
        }

        return@withContext response.body()
    }

    suspend fun registerNewUser(data: Map<String, Any?>): Any? = withContext(Dispatchers.IO) {
        val data: Map<String, Any> = data.mapValues { it.value as Any }

        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = authClient.registerNewUser(data)
        appModel.setIsBusy(false)

        // As in verifyOtp, a 422 is decoded from the error body, here into RegistrationResponse.
        if(response.raw().code == 422) {
            val gson = Gson()
            return@withContext gson.fromJson<RegistrationResponse>(response.errorBody()!!.charStream() ,object :
            TypeToken<RegistrationResponse?>() {}.type)
        }

        // For any other non-200 status, the message and status come from the error body's JSON,
        // not from the HTTP status line.
        if(response.raw().code != 200) {
            val gson = Gson()
            val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()!!.charStream() ,object :
                TypeToken<ErrorResponse?>() {}.type)

            return@withContext GenericErrorResponse(errorResponse?.message, errorResponse?.status.toString())
        }

        return@withContext response.body()
    }


    suspend fun getDetailById(linkValue: String): GenericResponse? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = cmsClient.getDetailById(linkValue)
        appModel.setIsBusy(false)
        return@withContext response.body()
    }

    suspend fun getBetBuilderById(betBuilderContext: String, leg: String): Any? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        var link: String = betBuilderContext
        // An empty leg means the plain context path is requested. Otherwise a leg is appended, for
        // example "abc" and "2" give "abc/legs/2".
        if(leg != "") {
            link = "$betBuilderContext/legs/$leg"
        }
        val response = cmsClient.getBetBuilderById(link)
        appModel.setIsBusy(false)
        return@withContext response.body()
    }
}
