package com.belsarix.sportsbook.home.data.network

/**
 * Error body of a failed request, read with Gson.
 */
data class ErrorResponse(val message: String?, val status: Int?)
