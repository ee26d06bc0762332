/*
 * Runs each VerificationClient request on the IO dispatcher while the app model's busy flag is
 * set. getCheck and getVerificationToken return Any? because they yield either the response body
 * or a GenericError, so callers must check the runtime type; createCheck returns only the body.
 */
package com.belsarix.sportsbook.services

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.GenericError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class VerificationService(

    val context: Context,
    val appModel: MainAppModel,
    val verificationClient: VerificationClient,

    ) {

    suspend fun createCheck(): VerificationCheck? =
        withContext(Dispatchers.IO) {
            appModel.setIsBusy(true)
            // Also clears the flag when this job completes, so it is reset even if the client call
            // throws or the coroutine is cancelled.
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val response = verificationClient.createCheck()
            appModel.setIsBusy(false)
            return@withContext response.body()
        }

    suspend fun getCheck(): Any? =
        withContext(Dispatchers.IO) {
            appModel.setIsBusy(true)
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val response = verificationClient.getCheck()
            appModel.setIsBusy(false)
            // A 404 becomes GenericError(404, "Not Found"); any other status returns body(), which
            // may be null.
            return@withContext if (response.raw().code == 404) {
                GenericError(404, "Not Found")
            } else {
                response.body()
            }
        }

    suspend fun getVerificationToken(): Any? =
        withContext(Dispatchers.IO) {
            appModel.setIsBusy(true)
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val response = verificationClient.getVerificationToken()
            appModel.setIsBusy(false)
            // Any status other than exactly 200 is treated as an error and its body is parsed as
            // GenericError JSON; a missing or unparseable error body is printed and null is
            // returned.
            return@withContext if (response.raw().code != 200) {
                try {
                    // Parse the error body into a GenericError
                    val gson = Gson()
                    val type = object : TypeToken<GenericError>() {}.type
                    return@withContext gson.fromJson<GenericError>(response.errorBody()!!.string(), type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                response.body()
            }
        }
}
