/*
 * Shows a casino web page in a WebView under a Compose column and routes the text messages the
 * page sends to the caller's callbacks. CasinoScreen keeps the WebView reference and an in-menu
 * flag in remembered state. WebViewComponent builds and configures the view, then publishes it
 * into that state through AndroidView's update block, so goBack can later load URLs into it. A
 * back press arrives as true in backRequest; it is reset and passed to goBack, which either closes
 * the page's menu or reloads the root page.
 */
package com.belsarix.sportsbook.casino

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.belsarix.sportsbook.components.LockScreenOrientation
import com.belsarix.sportsbook.core.network.BackendUrl
import com.belsarix.sportsbook.webhome.MyJavaScriptInterface
import com.belsarix.sportsbook.webhome.WebViewClient

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CasinoScreen(
    onCasinoRootPageLoaded: (() -> Unit)? = null,
    onHomeRequested: (() -> Unit)? = null,
    onLoginRequested: (() -> Unit)? = null,
    onDepositRequested: (() -> Unit)? = null,
    onGameLoaded: (() -> Unit)? = null,
    backRequest: MutableState<Boolean>
) {
    // The top spacer is shown only when this is false.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    // Set when the page reports it opened a menu; it decides whether goBack closes that menu or
    // reloads the root page.
    val isInMenus = remember { mutableStateOf(false) }
    val webView = remember { mutableStateOf<WebView?>(null) }

    // Destroys the WebView when the screen leaves composition; nothing happens if the view was
    // never published.
    DisposableEffect(Unit) {
        onDispose {
            Log.i("rfc", "com.belsarix.sportsbook.home.ui.HomeScreen DisposableEffect")
            webView.value?.destroy()
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the current URL across configuration changes; goBack overwrites it on
    // each reload.
    val webURL = rememberSaveable { mutableStateOf(BackendUrl.of("https://app.sportsbook.example/?headless=true")) }

    // Keyed on the flag value, so the effect runs on every change. Resetting it to false starts
    // one more run that exits at the guard, and lets the next true trigger again.
    LaunchedEffect(backRequest.value) {
        if (!backRequest.value)
            return@LaunchedEffect

        backRequest.value = false
        goBack(coroutineScope, onCasinoRootPageLoaded, isInMenus, webView, webURL)
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (!isLandscape)
            Spacer(modifier = Modifier.height(70.dp))


        WebViewComponent(
            webURL.value,
            {
            // Each message the page passes to onMessageReceived is matched here; unknown messages
            // are only logged.
            when(it) {
                "login" -> onLoginRequested?.invoke()
                "home" -> {
                    // Clearing the flag first makes goBack take the reload branch instead of just
                    // closing a menu.
                    isInMenus.value = false
                    goBack(coroutineScope, onCasinoRootPageLoaded, isInMenus, webView, webURL)
                    onHomeRequested?.invoke()
                }
                "deposit" ->  {
                    // The menu flag is left as is, so with a menu open this only closes it before
                    // onDepositRequested runs.
                    goBack(coroutineScope, onCasinoRootPageLoaded, isInMenus, webView, webURL)
                    onDepositRequested?.invoke()
                }
                "enter_menu" -> isInMenus.value = true
                "enter_game" -> onGameLoaded?.invoke()
                else ->  { Log.d("WebViewConsole", "Message: $it") }
            }
        },
            null,
                webView,
            BackendUrl.of("https://app.sportsbook.example")
        )
    }
}

// Closes an open menu in the page, otherwise reloads the casino root page.
private fun goBack(
    scope: CoroutineScope,
    onCasinoRootPageLoaded: (() -> Unit)?,
    isInMenus: MutableState<Boolean>,
    webView: MutableState<WebView?>,
    webURL: MutableState<String>
) {
    if (isInMenus.value) {
        isInMenus.value = false

        scope.launch {
            try {
                // A javascript: URL runs closeMenu in the page already loaded.
                webView.value?.loadUrl("javascript:closeMenu()")
            } catch (e: kotlin.Exception) {
                print("error")
            }
        }
    } else {
        // Changing this state also changes the url that WebViewComponent receives on the next
        // composition.
        webURL.value = BackendUrl.of("https://app.sportsbook.example/?headless=true")
        scope.launch {
            try {
                Log.d("WebViewConsole", "webURL: ${webURL.value}")
                webView.value?.loadUrl(webURL.value)
            } catch (e: kotlin.Exception) {
                print("error")
            }
        }
        // Runs as soon as the load is launched, not when the page has finished loading.
        onCasinoRootPageLoaded?.invoke()
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComponent(
    url: String,
    onMessageReceived: ((String) -> Unit)? = null,
    onLoadGame: ((String) -> Unit)? = null,
    webView: MutableState<WebView?>,
    baseURL: String
) {

    // Remembered on the callbacks, the base URL and the url, so a change in any of them builds a
    // new factory lambda.
    val factory = remember(onMessageReceived, onLoadGame, baseURL, url) {
        { context: Context ->
            WebView(context).apply {
                // Web contents debugging is on only when the app is built debuggable.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.useWideViewPort = false // 关闭宽视图端口的支持
                settings.loadWithOverviewMode = false // 禁用总览模式，避免自动缩放
                settings.cacheMode = WebSettings.LOAD_NO_CACHE

                settings.allowFileAccess = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true

                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // Page scripts reach MyJavaScriptInterface through a global named Android, which
                // carries both callbacks.
                addJavascriptInterface(
                    MyJavaScriptInterface(
                        onMessageReceived,
                        onLoadGame
                    ), "Android"
                )

                // Reads the stored user cookie and sets it for baseURL before the first load, so
                // that first request already carries it.
                val sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                val cookie = sharedPref.getString("userCookie", HashSet<String>().toString())
                CookieManager.getInstance().setCookie(baseURL, cookie)

                loadUrl(url)
            }
        }
    }

    // update runs after the view is created and again on recomposition; each run stores the view
    // in shared state for goBack and the dispose step.
    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxSize(),
        update = {
            webView.value = it
        }
    )
}
