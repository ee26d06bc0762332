/*
 * Pairs an integer status with a message string as one immutable value.
 */
package com.belsarix.sportsbook.services

data class RedeemError(val status: Int, val msg: String)
