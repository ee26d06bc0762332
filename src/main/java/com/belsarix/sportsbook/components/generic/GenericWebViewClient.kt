/*
 * Subclass that overrides no callback, so a WebView using it keeps every default WebViewClient
 * behavior.
 */
package com.belsarix.sportsbook.components.generic

import android.webkit.WebViewClient

class GenericWebViewClient : WebViewClient() {

}
