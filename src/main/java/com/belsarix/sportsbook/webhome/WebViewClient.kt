package com.belsarix.sportsbook.webhome

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import darkmode.DarkModeSettings
import darkmode.DarkStrategy

import featuresupport.DarkModeSupport

class WebViewClient: android.webkit.WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(url ?: "")
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (DarkModeSupport.isSupported()) {
            DarkModeSettings.setStrategy(view?.settings!!, DarkStrategy.ON)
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
