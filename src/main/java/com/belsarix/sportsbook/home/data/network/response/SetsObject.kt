/*
 * Holds two non-null lists of integers, named a and b.
 */
package com.belsarix.sportsbook.home.data.network.response

data class SetsObject(
	val a: List<Int>,
	val b: List<Int>
)
