/*
 * Performs account calls on the IO dispatcher and returns their bodies, raising the app model's
 * busy flag around each request. getPlayer catches any exception and returns null, while
 * getVerifications and loginUser clear the flag through a completion handler if the call throws.
 * loginUser turns an HTTP 401 into a GenericErrorResponse rather than returning the body.
 */
package com.belsarix.sportsbook.services

import com.belsarix.sportsbook.MainAppModel
import com.belsarix.sportsbook.home.data.network.Player
import com.belsarix.sportsbook.home.data.network.response.GenericErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

class AuthService(val authClient: AuthClient, val appModel: MainAppModel) {
    suspend fun getPlayer(): Player? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)

        try {
            val playerResponse = authClient.getPlayer()
            appModel.setIsBusy(false)
            playerResponse.body()
        }
        catch (ex: Exception) {
            // getPlayer registers no completion handler, so the flag is cleared here; every
            // failure, including UnknownHostException when there is no network, yields null.
            appModel.setIsBusy(false)
            if (ex is UnknownHostException) {
                println("NO INTERNET CONNECTION")
            }
            println(ex)
            null
        }
    }

    suspend fun getVerifications(): Any? = withContext(Dispatchers.IO) {
        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }

        val verificationsResponse = authClient.getVerifications()
        appModel.setIsBusy(false)

        verificationsResponse.body()
    }

    suspend fun loginUser(username: String, password: String): Any? = withContext(Dispatchers.IO) {
        val loginMap = HashMap<String, String>()
        loginMap["username"] = username
        loginMap["password"] = password

        appModel.setIsBusy(true)
        coroutineContext.job.invokeOnCompletion { appModel.setIsBusy(false) }
        val loginResponse = authClient.loginUser(loginMap)
        appModel.setIsBusy(false)

        // Example: a 401 reply returns GenericErrorResponse(body text, "401"); any other code,
        // including other error codes, returns the body as is.
        if (loginResponse.code() != 401) {
            loginResponse.body()
        } else {
            GenericErrorResponse(
                loginResponse.body().toString(),
                loginResponse.code().toString(),
            )
        }
    }
}
