/*
 * Bridges page JavaScript to Kotlin: each annotated method forwards its string to an optional
 * callback and does nothing when that callback is null.
 */
package com.belsarix.sportsbook.webhome

import android.webkit.JavascriptInterface

class MyJavaScriptInterface(
    private val onMessageReceived: ((String) -> Unit)? = null,
    private val onLoadGame: ((String) -> Unit)? = null
) {

    @JavascriptInterface
    fun postMessage(message: String) {
        onMessageReceived?.invoke(message)
    }

    @JavascriptInterface
    fun loadGame(url: String) {
        onLoadGame?.invoke(url)
    }

}
