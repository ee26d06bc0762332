/*
 * Opens a fixed website link through the given URI handler.
 */
package com.belsarix.sportsbook.home.ui

import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.UriHandler

class OpenWebsiteAction(private val handler: UriHandler): (() -> Unit) {
    override fun invoke() {
        // The cast throws ClassCastException if the handler is not an AndroidUriHandler.
        val androidUriHandler = handler as AndroidUriHandler
        androidUriHandler.openUri("https://sports.example")
    }
}
