/*
 * Error payload whose message and code may each be null.
 */
package com.belsarix.sportsbook.home.data.network.response

data class GenericErrorResponse(val msg: String?, val code: String?)
