/*
 * Keeps link navigation inside the same WebView, turns forced dark rendering on after each page
 * finishes when the installed WebView supports it, and logs resource load errors without showing
 * anything.
 */
package com.belsarix.sportsbook.webhome

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.webkit.WebSettingsCompat

import androidx.webkit.WebViewFeature

class WebViewClient: android.webkit.WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is passed on as an empty string; returning false lets the WebView go on with
        // its own handling of the request.
        view?.loadUrl(url ?: "")
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(view?.settings!!, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Log.e("WebView", "Error: $error")
    }
}
