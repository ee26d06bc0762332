/*
 * Shows a portrait-locked screen with one WebView that loads the sportsbook page and routes string
 * messages from the page to theme changes or host callbacks. WebHomeScreen picks production or
 * staging addresses from a saved flag. WebViewComponent builds the WebView, registers
 * MyJavaScriptInterface as "Android", and stores the view in the shared webView state. Through
 * that state the cookie effect calls page functions, and the dispose effect destroys the view when
 * the screen leaves composition.
 */
package com.belsarix.sportsbook.webhome

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.components.LockScreenOrientation
import com.belsarix.sportsbook.core.network.BackendUrl

@Composable
fun WebHomeScreen(
    mainAppViewModel: MainAppViewModel,
    onCasinoRootPageLoaded: (() -> Unit)? = null,
    onHomeRequested: (() -> Unit)? = null,
    onLoginRequested: (() -> Unit)? = null,
    onDepositRequested: (() -> Unit)? = null,
    onGameLoaded: (() -> Unit)? = null,
    backRequest: MutableState<Boolean>,
    cookieString: String
) {

    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    val context = LocalContext.current
    val homePrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    // A missing flag counts as production, so the production addresses are the default.
    val isProduction = homePrefs.getBoolean("isProduction", true)


    // Un solo WebView para todo el flujo
    val webView = remember { mutableStateOf<WebView?>(null) }

    // Computed once and saved across recreation, so a later change to the isProduction flag does
    // not alter it while this state survives.
    var webURL by rememberSaveable { mutableStateOf(
        BackendUrl.of(if (isProduction) "https://sportbook.betting-site.example/?headless=true" else "https://app-stg.betting-site.example/sportbook-v2?headless=true")
    ) }

    // Keyed on Unit, so it is set up once; on dispose it destroys whatever WebView the update step
    // last stored.
    DisposableEffect(Unit) {
        onDispose {
            Log.i("rfc", "com.belsarix.sportsbook.home.ui.HomeScreen DisposableEffect")
            webView.value?.destroy()
        }
    }

    // Consumes each back request by resetting the flag to false; no navigation happens here.
    LaunchedEffect(backRequest.value) {
        if(backRequest.value) {
            backRequest.value = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {

        // Portrait keeps a 70 dp gap above the page; landscape gives the page the full height.
        if (!isLandscape) {
            Spacer(modifier = Modifier.height(70.dp))
        }

        // ----- Cargar URl del WebPage -----
        WebViewComponent(
            url = webURL,
            onMessageReceived = { message ->

                when(message) {
                    "dark_mode" -> {
                        System.out.print("")
                        mainAppViewModel.setCurrentThemeMode("dark_mode")
                    }
                    "light_mode" -> {
                        System.out.print("")
                        mainAppViewModel.setCurrentThemeMode("light_mode")
                    }
                    "login" -> {
                        // Login and deposit go to the host through optional callbacks, so with
                        // none given they do nothing.
                        onLoginRequested?.invoke()
                    }
                    "deposit" -> {
                        onDepositRequested?.invoke()
                    }

                    else -> {
                        // Any other string, including an empty one, is only logged.
                        Log.d("WebViewConsole", "Message: $message")
                    }
                }

            },
            webView = webView,
            baseURL = BackendUrl.of(if (isProduction) "https://sportbook.betting-site.example" else "https://app-stg.betting-site.example"),
            cookieString = cookieString
        )
    }

}

/**
 * The WebView is built once in factory, so a later change to url does not reload the page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComponent(
    url: String,
    onMessageReceived: ((String) -> Unit)? = null,
    onLoadGame: ((String) -> Unit)? = null,
    webView: MutableState<WebView?>,
    baseURL: String,
    cookieString: String = ""
) {
    // Runs on first composition and whenever cookieString changes. Example: a non-empty string is
    // set as a cookie for baseURL, then onSessionPassed is called in the page; an empty string
    // clears every cookie and then calls onSessionClose.
    LaunchedEffect(cookieString) {

        if (cookieString != "") {
            CookieManager.getInstance().setCookie(baseURL, cookieString)
            try {
                webView.value?.loadUrl("javascript:onSessionPassed()")
            } catch (e: Exception) {
                System.out.print("error")
            }
        } else {
            // Remover todas las cookies (para cerrar sesión)
            CookieManager.getInstance().removeAllCookies(object : ValueCallback<Boolean> {
                // Runs after the removal completes; the page is told regardless of the Boolean
                // result.
                override fun onReceiveValue(value: Boolean?) {
                    // Este valor indica si se borraron correctamente
                    try {
                        webView.value?.loadUrl("javascript:onSessionClose()")
                    } catch (e: Exception) {
                        System.out.print("error")
                    }
                }
            })
        }

    }

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )

                webViewClient = WebViewClient()

                webChromeClient = WebChromeClient()
                // JavaScript must be on for the page and for the Android bridge below.
                settings.javaScriptEnabled = true

                settings.useWideViewPort = false
                settings.loadWithOverviewMode = false

                // Every load bypasses the cache, and HTTP content is never mixed into HTTPS pages.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.setAllowFileAccess(false)
                settings.setAllowContentAccess(true)
                settings.domStorageEnabled = true

                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

                // Added before loadUrl so the page sees window.Android from this first load; its
                // callbacks run on a WebView background thread, not the main thread.
                addJavascriptInterface(MyJavaScriptInterface(onMessageReceived, onLoadGame), "Android")
                loadUrl(url)

            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            webView.value = view
        }
    )
}
