/*
 * Runs each TransactionsClient call on the IO dispatcher and turns the HTTP response into a value
 * for the caller, either the response body or an error object. Every method sets the busy flag on
 * appModel before the request and clears it afterwards. Most of them also register a completion
 * handler on the job, so the flag is cleared even when the request throws or is cancelled. Error
 * bodies are parsed with Gson into a different error type for each call.
 */
package com.belsarix.sportsbook.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.ErrorResponse
import com.belsarix.sportsbook.home.data.network.GenericError
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import com.belsarix.sportsbook.home.ui.DepositModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class TransactionsService(
    private val transactionsClient: TransactionsClient,
    val appModel: MainAppModel
) {
    suspend fun getAvailable() = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true);
        // The handler runs when this withContext job finishes for any reason, so a failed request
        // does not leave the busy flag set. The explicit call below clears it on the normal path.
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = transactionsClient.getAvailable()
        appModel.setIsBusy(false);
        response.body()
    }

    suspend fun getLastPaymentMethod() = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true);
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = transactionsClient.getLastPaymentMethod()
        appModel.setIsBusy(false);
        response.body()
    }

    suspend fun redeemBonus(bonusId: String) = withContext(Dispatchers.IO) {
        try {
            appModel.setIsBusy(true);
            val response = transactionsClient.redeemBonus(bonusId)
            appModel.setIsBusy(false);
            // Any 2xx code counts as success, the body is not read, and a fixed alert is returned.
            if (response.code() in 200..299) {
                return@withContext GenericAlertResponse("Atención",
                    "El canje de su bono esta en curso.")
            } else {
                val type = object : TypeToken<RedeemError>() {}.type
                // If errorBody is null, the !! throws, and the catch below turns that into a null
                // result.
                val errorResponse = Gson().fromJson<RedeemError?>(response.errorBody()!!.string(), type)
                return@withContext GenericAlertResponse("Error",
                    errorResponse?.msg ?: "Error desconocido, favor de intentar más tarde.")

            }
        } catch (e: Exception) {
            // This method has no completion handler, so the flag is cleared here, and every
            // failure, including no network, returns null.
            appModel.setIsBusy(false);
            if (e is UnknownHostException) {
                println("NO INTERNET CONNECTION")
            }
            println(e)
            null
        }
    }



    suspend fun submitDeposit(depositModel: DepositModel): Any? {
        return withContext(Dispatchers.IO) {
            appModel.setIsBusy(true);
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val response = transactionsClient.submitDeposit(depositModel)
            appModel.setIsBusy(false);
            // Only exactly 200 is success, so a 201 takes the error path.
            if(response.code() != 200){
                val error = GenericErrorResponse(response.body().toString(), response.code().toString())
                val type = object : TypeToken<ErrorResponse>() {}.type
                val errorResponse = Gson().fromJson<ErrorResponse?>(response.errorBody()!!.string(), type)
                // If the error body parses to null, the status passed on is the text "null".
                GenericErrorResponse(errorResponse?.message, errorResponse?.status.toString())
            }else{
                response.body()
            }

        }
    }

    suspend fun submitOxxo(data: Map<String, Any>): Any? {
        return withContext(Dispatchers.IO) {
            appModel.setIsBusy(true);
            coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
            val response = transactionsClient.submitOxxo(data)
            appModel.setIsBusy(false);

            // A 404 returns a fixed error before the body is read.
            if (response.code() == 404) return@withContext GenericError(404, "Not Found")

            // For any other code, a missing body or url becomes a 500 GenericError.
            response.body()?.url ?: GenericError(500, "Internal Server Error")
        }
    }

    suspend fun submitWithdraw(formData: Map<String, Any?>) = withContext(Dispatchers.IO) {
        // A null value in formData makes this cast throw before the busy flag is set.
        val parsedMap = formData.mapValues { it.value as Any }
        appModel.setIsBusy(true);
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val response = transactionsClient.submitWithdraw(parsedMap);
        appModel.setIsBusy(false);
        // Only 403 is parsed as a GenericError, and other failing codes return body() as it is.
        if(response.code() == 403){
            //Generic error
            val type = object : TypeToken<GenericError>() {}.type
            return@withContext Gson().fromJson<GenericError?>(response.errorBody()!!.string(), type)
        }else{
            response.body()
        }
    }

}
