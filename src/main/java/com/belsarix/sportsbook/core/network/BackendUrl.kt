package com.belsarix.sportsbook.core.network

import java.net.URI

/**
 * The one setting that points the app at another backend: the system property
 * "sportsbook.backend" (for example http://127.0.0.1:8080) replaces the scheme and host of every
 * URL the app names, keeping path and query. Unset, the URLs stand as written.
 */
object BackendUrl {
    const val PROPERTY = "sportsbook.backend"

    fun of(url: String): String {
        val backend = System.getProperty(PROPERTY) ?: return url
        val uri = URI(url)
        return backend.trimEnd('/') + uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
