/*
 * Shows the slots web page in WebViewComponent inside a black full-screen column, picking a
 * production or staging host from a stored preference. Messages from the page are turned into
 * caller callbacks. The current URL is kept in saveable state, and the WebView in remembered state
 * that WebViewComponent fills in. A true backRequest and a "home" message both reset the URL to
 * the slots root and reload it from a coroutine.
 */
package com.belsarix.sportsbook.slots

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belsarix.sportsbook.casino.WebViewComponent
import com.belsarix.sportsbook.core.network.BackendUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SlotsScreen(
    onCasinoRootPageLoaded: (() -> Unit)? = null,
    onHomeRequested: (() -> Unit)? = null,
    onLoginRequested: (() -> Unit)? = null,
    onDepositRequested: (() -> Unit)? = null,
    onGameLoaded: (() -> Unit)? = null,
    backRequest: MutableState<Boolean>
) {
    val context = LocalContext.current
    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    // If the flag has never been stored, it defaults to true, so the production hosts are used.
    val prodVersion = sharedPreferences.getBoolean("isProduction", true)

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // This stays null until WebViewComponent assigns it, and the ?. calls below do nothing while
    // it is null.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // rememberSaveable keeps the current URL, including a loaded game URL, across configuration
    // changes such as rotation.
    val webURL = rememberSaveable {
        mutableStateOf(BackendUrl.of(if(prodVersion)"https://slots.casino-app.example/?headless=true" else "https://app-stg.casino-app.example/slots?headless=true"))
    }

    val coroutine = rememberCoroutineScope()

    // The effect is keyed on the flag, so it reruns on every change. Resetting the flag to false
    // consumes the request, so the next true triggers again, and the rerun caused by false does
    // nothing.
    LaunchedEffect(backRequest.value) {
        if (backRequest.value) {
            backRequest.value = false
            webURL.value = BackendUrl.of(if(prodVersion)"https://slots.casino-app.example/?headless=true" else "https://app-stg.casino-app.example/slots?headless=true")
            coroutine.launch {
                try {
                    Log.d("WebViewConsole", "webURL: ${webURL.value}")
                    webView.value?.loadUrl(webURL.value)
                } catch (e: Exception) { print("error") }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // In landscape the 70dp top gap is left out, so the page gets the full height.
        if (!isLandscape) {
            Spacer(modifier = Modifier.height(70.dp))
        }

        // This is only the host, without path or query, unlike the headless slots URL in webURL.
        val baseURL = BackendUrl.of(if(prodVersion) "https://slots.casino-app.example" else "https://app-stg.casino-app.example")
        WebViewComponent(
            url = webURL.value,
            onMessageReceived = { message ->
                when (message) {
                    "home" -> {
                        // The URL is reset to the slots root before the home callback runs.
                        goBack(
                            prodVersion,
                            coroutine,
                            onCasinoRootPageLoaded,
                            webURL,
                            webView)
                        onHomeRequested?.invoke()
                    }
                    "login" -> {
                        onLoginRequested?.invoke()
                    }
                    "deposit" -> {
                        onDepositRequested?.invoke()
                    }
                    "enter_game" -> {
                        onGameLoaded?.invoke()
                    }
                    "enter_slots_home" -> {
                        print("")
                    }
                    else -> {
                        Log.d("WebViewConsole", "Message: $message")
                    }
                }
            },
            onLoadGame = { url ->
                webURL.value = url
                onGameLoaded?.invoke()
                coroutine.launch {
                    // webURL is set first, so on recomposition WebViewComponent receives the same
                    // game URL that is loaded here.
                    try {
                        webView.value?.loadUrl(url)
                    } catch (e: Exception) { print("error") }
                }
            },
            webView,
            baseURL
        )
    }
}

/**
 * This points webURL back at the slots root and asks the WebView to load it on the given scope. It
 * reports the root page through the callback.
 */
private fun goBack(
    prodVersion: Boolean,
    coroutine: CoroutineScope,
    onCasinoRootPageLoaded: (() -> Unit)?,
    webURL: MutableState<String>,
    webView: MutableState<WebView?>
) {
    webURL.value = BackendUrl.of(if(prodVersion)"https://slots.casino-app.example/?headless=true" else "https://app-stg.casino-app.example/slots?headless=true")
    coroutine.launch {
        try {
            Log.d("WebViewConsole", "webURL: ${webURL.value}")
            webView.value?.loadUrl(webURL.value)
            // This runs after loadUrl on the same WebView, in that order.
            webView.value?.goBack()
        } catch (e: Exception) { print("error") }
    }
    // This is called right after launching the coroutine, without waiting for the page load.
    onCasinoRootPageLoaded?.invoke()
}
