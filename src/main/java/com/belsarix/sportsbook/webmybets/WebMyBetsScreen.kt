/*
 * Shows the sportsbook bet history page in a WebView, with the screen locked to portrait. A stored
 * flag picks the production or staging address. `WebViewComponent` builds the WebView once, seeds
 * a stored cookie, loads the page and exposes a script bridge. It puts the instance into a shared
 * `MutableState`. The outer screen uses that state to destroy the view on dispose, and the cookie
 * effect uses it to reload the page whenever `cookieString` changes.
 */
package com.belsarix.sportsbook.webmybets

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.viewinterop.AndroidView

import com.belsarix.sportsbook.components.LockScreenOrientation
import com.belsarix.sportsbook.core.network.BackendUrl
import com.belsarix.sportsbook.webhome.WebViewClient

import java.util.HashSet

@Composable
fun WebMyBetsScreen(onLoginRequested: (() -> Unit)? = null, cookieString: String) {
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    val context = LocalContext.current

    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    // When the flag was never stored, the default of true selects the production address.
    val isProduction = sharedPreferences.getBoolean("isProduction", true)

    val showAlertDialog = remember { mutableStateOf(false) }
    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }
    // `rememberSaveable` keeps the current address across configuration changes such as rotation.
    val webUrl: MutableState<String> = rememberSaveable { mutableStateOf(BackendUrl.of(if (isProduction) "https://sportbook.example/history?headless=true" else "https://app-stg.example/sportbook-v2/history?headless=true")) }

    // The `Unit` key means the effect is set up once. Its dispose block runs only when the screen
    // leaves composition, freeing the WebView that `update` stored.
    DisposableEffect(Unit) {
        onDispose {
            Log.i("rfc", "com.belsarix.sportsbook.home.ui.HomeScreen DisposableEffect")
            webView.value?.destroy()
        }
    }

    val coroutineScope = rememberCoroutineScope()

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The 70 dp top gap is added only when the current configuration is not landscape.
        if (!isLandscape) {
            Spacer(modifier = Modifier.height(70.dp))
        }

        WebViewComponent(
            onLoadGame = null,
            url = webUrl.value,
            onMessageReceived = {
                if (it == "login") {
                    onLoginRequested?.invoke()
                } else {
                    Log.d("WebViewConsole", "Message: $it")
                }
            },
            baseURL = BackendUrl.of(if (isProduction) "https://sportbook.example/history?headless=true" else "https://app-stg.example/sportbook-v2/history?headless=true"),
            webView = webView,
            cookieString = cookieString
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComponent(
    url: String,
    onMessageReceived: ((String) -> Unit)? = null,
    onLoadGame: ((String) -> Unit)? = null,
    webView: MutableState<WebView?>,
    baseURL: String,
    cookieString: String = "",
) {
    // Runs on first composition and again each time `cookieString` changes. If `webView.value` is
    // still null, only the cookie change happens and nothing is reloaded.
    LaunchedEffect(cookieString) {
        if (cookieString != "") {
            CookieManager.getInstance().setCookie(baseURL, cookieString)
            webView.value?.loadUrl(url)
        } else {
            // For an empty string, every cookie is cleared asynchronously. The callback first asks
            // the page to run its `onSessionClose` function, then reloads `url`, so the page sees
            // the logged-out state.
            CookieManager.getInstance()
                .removeAllCookies {
                    try {
                        webView.value?.loadUrl("javascript:onSessionClose()")
                    } catch (ex: Exception) {
                        print("error")
                    }
                    webView.value?.loadUrl(url)
                }
        }

    }

    AndroidView(
        factory = { context ->
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            val client = WebViewClient()

            WebView(context).apply {
                webViewClient = client

                webChromeClient = WebChromeClient()

                settings.javaScriptEnabled = true
                settings.useWideViewPort = false
                settings.loadWithOverviewMode = false
                // `LOAD_NO_CACHE` makes every load fetch from the network, so the bet history is
                // never served stale from cache.
                settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                settings.allowFileAccess = false
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // Page scripts reach the two bridge methods through the global name "Android".
                addJavascriptInterface(
                    MyJavaScriptInterface(
                        onMessageReceived,
                        onLoadGame
                    ), "Android"
                )

                val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                // When no cookie is stored, the fallback is the text form of an empty `HashSet`.
                val cookie = sharedPreferences.getString("userCookie", HashSet<Any?>().toString())

                // The stored cookie is set before the first `loadUrl`, so the initial request
                // already carries it. The effect above may later replace it with `cookieString`.
                CookieManager.getInstance().setCookie(baseURL, cookie)

                loadUrl(url)
            }
        },
        modifier = Modifier
            .fillMaxSize(),
        update = {
            webView.value = it
        })
}
