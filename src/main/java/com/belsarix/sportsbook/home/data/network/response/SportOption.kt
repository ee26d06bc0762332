/*
 * Pairs a sport's id, name and icon with a default market id.
 */
package com.belsarix.sportsbook.home.data.network.response

data class SportOption( val id: Int,  val name: String,  val icon: String, val defaultMarket:Int)
