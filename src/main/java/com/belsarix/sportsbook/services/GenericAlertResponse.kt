/*
 * Holds a title and a message string, compared by value as a data class.
 */
package com.belsarix.sportsbook.services

data class GenericAlertResponse(val title: String, val msg: String)
