/*
 * Wraps a single url string, with equality and copy based on it.
 */
package com.belsarix.sportsbook.services

data class OxxoPaymentResponse(val url: String)
