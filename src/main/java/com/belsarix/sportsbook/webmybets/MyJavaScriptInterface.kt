/*
 * Passes calls from page scripts to Kotlin, forwarding each string argument to an optional
 * callback; a null callback turns the call into a no-op.
 */
package com.belsarix.sportsbook.webmybets

import android.webkit.JavascriptInterface

class MyJavaScriptInterface(val onMessageReceived: ((String) -> Unit)? = null, val onLoadGame: ((String) -> Unit)? = null) {

    @JavascriptInterface
    fun postMessage(message: String) {
        onMessageReceived?.invoke(message)
    }

    @JavascriptInterface
    fun loadGame(url: String) {
        onLoadGame?.invoke(url)
    }
}
