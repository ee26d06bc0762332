/*
 * Data holder pairing two non-null string fields named a and b.
 */
package com.belsarix.sportsbook.home.data.network.response

data class MatchScore(
	val a: String,
	val b: String
)
