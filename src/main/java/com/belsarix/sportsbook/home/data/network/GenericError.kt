package com.belsarix.sportsbook.home.data.network

/**
 * An error the services build or read from an error body: an HTTP status and its message.
 */
data class GenericError(val status: Int?, val message: String?)
