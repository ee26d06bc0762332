/*
 * Requests the player's CLABE through a DepositClient built from the registration Retrofit
 * instance, on the IO dispatcher, while the app model's busy flag is set. The result is typed
 * Any?, so callers must check whether they got a GenericError or the response body.
 */
package com.belsarix.sportsbook.services

import android.content.Context

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.core.network.RetrofitHelper
import com.belsarix.sportsbook.home.data.network.GenericError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class DepositService(
    val context: Context,
    private val transactionsClient: TransactionsClient,
    val appModel: MainAppModel
) {

    suspend fun requestPlayerCLABE(): Any? {
        return withContext(Dispatchers.IO) {
            val retrofit = RetrofitHelper.getRetrofitRegistration(context)
            appModel.setIsBusy(true)
            // Clears the busy flag even when the request throws or is cancelled, since the reset
            // below runs only after a normal return.
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val depositClient = retrofit.create(DepositClient::class.java)
            val response = depositClient.requestPlayerCLABE()
            appModel.setIsBusy(false)
            // A missing CLABE is reported as an error object instead of a body
            if (response.code() == 404) {
                return@withContext GenericError(
                    404,
                    "Not Found"
                )
            }
            // Any other status, error codes included, yields the body, which may be null.
            return@withContext response.body()
        }
    }
}
