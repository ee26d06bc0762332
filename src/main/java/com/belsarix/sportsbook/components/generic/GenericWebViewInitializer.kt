/*
 * Function object applied to a WebView; its invoke body is empty, so the view's settings stay
 * unchanged.
 */
package com.belsarix.sportsbook.components.generic

import android.webkit.WebView

object GenericWebViewInitializer : (WebView) -> Unit {
    override operator fun invoke(it: WebView) {

    }
}
